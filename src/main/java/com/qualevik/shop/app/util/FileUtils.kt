/*
 * Deletes a directory tree, measures its size in bytes and formats byte counts for display.
 * deleteFolder and getFolderSize both walk the tree recursively, and formatFileSize turns a count
 * into a two-decimal unit string.
 */
package com.qualevik.shop.app.util

import java.io.File
import java.math.BigDecimal

/**
 * 删除文件夹
 *
 * @param dir dir
 * @return boolean
 */
fun deleteFolder(dir: File?): Boolean {
    return deleteRecursively(dir)
}

/**
 * 递归删除文件夹
 *
 * @param dir dir
 * @return boolean
 */
private fun deleteRecursively(dir: File?): Boolean {
    if (dir!!.isDirectory) {
        val children = dir.list()
        // Children are removed before their parent because File.delete fails on a non-empty
        // directory; the first failure stops the walk and leaves the remaining entries in place.
        for (s in children) {
            val success = deleteRecursively(File(dir, s))
            if (!success) {
                return false
            }
        }
    }
    return dir.delete()
}

/**
 * 获取文件夹大小
 *
 * @param file 文件
 * @return 大小，单位：byte
 */
fun getFolderSize(file: File?): Long {
    var size: Long = 0
    if (file != null) {
        try {
            val fileList = file.listFiles()
            for (f in fileList) {
                size = if (f.isDirectory) {
                    size + getFolderSize(f)
                } else {
                    size + f.length()
                }
            }
        } catch (e: Exception) {
            // An exception during listing is logged, and the bytes summed before it are returned.
            e.printStackTrace()
        }
    }
    return size
}

/**
 * 格式化单位
 *
 * @param size 长度，单位byte
 * @return 格式化的文本
 */
fun formatFileSize(size: Double): String {
    // Units step by 1024. For example, 1536.0 gives 1.5 KB, formatted as "1.50KB", while 512.0
    // stays below 1 KB and prints as "512.0Byte".
    val kiloByte = size / 1024.toDouble()
    if (kiloByte < 1) {
        return "${size}Byte"
    }
    val megaByte = kiloByte / 1024.toDouble()
    if (megaByte < 1) {
        // The double goes through toString, so BigDecimal rounds its short decimal form half-up to
        // two places.
        return BigDecimal(kiloByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "KB"
    }
    val gigaByte = megaByte / 1024.toDouble()
    if (gigaByte < 1) {
        return BigDecimal(megaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "MB"
    }
    val teraBytes = gigaByte / 1024.toDouble()
    if (teraBytes < 1) {
        return BigDecimal(gigaByte.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "GB"
    }
    return BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP)
        .toPlainString() + "TB"
}
