/*
 * Measures and empties the cache dirs; listOfNotNull skips an external dir the device doesn't
 * provide.
 */
package com.qualevik.shop.app.util

import android.content.Context
import java.io.File

/**
 * The app's cache: its internal cache dir and, when there is one, its external cache dir.
 */
object CacheUtil {

    private fun cacheDirs(context: Context): List<File> =
        listOfNotNull(context.cacheDir, context.externalCacheDir)

    fun getCacheSize(context: Context): String =
        formatFileSize(cacheDirs(context).sumOf { getFolderSize(it) }.toDouble())

    fun clearCache(context: Context, done: () -> Unit) {
        // Deletes each dir's contents but keeps the dir itself; listFiles is null for an
        // unreadable dir, which is skipped. done runs on the calling thread once all deletes
        // return.
        cacheDirs(context).forEach { dir -> dir.listFiles()?.forEach { deleteFolder(it) } }
        done()
    }
}
