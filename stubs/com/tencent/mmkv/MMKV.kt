// Stand-in for MMKV (com.tencent.mmkv; no served build runs in the JVM host): a key-value store
// per id, kept in a properties file of that name under the root dir set by initialize().
package com.tencent.mmkv

import android.content.Context
import java.io.File
import java.io.IOException
import java.util.Properties

class MMKV private constructor(private val file: File) {

    private val values = Properties().apply { if (file.exists()) file.inputStream().use { load(it) } }

    @Synchronized
    fun decodeString(key: String): String? = values.getProperty(key)

    @Synchronized
    fun decodeBool(key: String, defaultValue: Boolean): Boolean =
        values.getProperty(key)?.toBoolean() ?: defaultValue

    fun encode(key: String, value: String): Boolean = put(key, value)

    fun encode(key: String, value: Boolean): Boolean = put(key, value.toString())

    @Synchronized
    private fun put(key: String, value: String): Boolean {
        values.setProperty(key, value)
        return try {
            file.outputStream().use { values.store(it, null) }
            true
        } catch (e: IOException) {
            false
        }
    }

    companion object {
        private var rootDir: File? = null
        private val instances = HashMap<String, MMKV>()

        /** Sets the root dir to files/mmkv of the context and drops the open instances. */
        @JvmStatic
        @Synchronized
        fun initialize(context: Context) {
            rootDir = File(context.filesDir, "mmkv").apply { mkdirs() }
            instances.clear()
        }

        @JvmStatic
        @Synchronized
        fun mmkvWithID(id: String): MMKV {
            val dir = checkNotNull(rootDir) { "MMKV.initialize() was not called" }
            return instances.getOrPut(id) { MMKV(File(dir, id)) }
        }
    }
}
