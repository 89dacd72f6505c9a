// Stand-in for the UTDID helpers (com.ta.utdid2, not served): a SharedPreferences-like store of
// typed values kept in one file, read when opened; Editor is its editor, whose changes reach the
// file on commit().
package com.ta.utdid2.core.persistent

import java.io.File
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

class FilePreferences(private val file: File) {

    private var values = read()

    fun getLong(key: String, defValue: Long): Long = values[key] as? Long ?: defValue

    fun getString(key: String, defValue: String?): String? = values[key] as? String ?: defValue

    fun getAll(): Map<String, *> = HashMap(values)

    fun edit(): Editor = Editor()

    /** Whether the store's file is still there. */
    fun fileExists(): Boolean = file.exists()

    @Suppress("UNCHECKED_CAST")
    private fun read(): HashMap<String, Any> =
        if (!file.exists()) HashMap()
        else ObjectInputStream(file.inputStream()).use { it.readObject() as HashMap<String, Any> }

    inner class Editor {
        // a null value removes its key
        private val changes = HashMap<String, Any?>()
        private var clear = false

        fun putString(key: String, value: String?) { changes[key] = value }
        fun putInt(key: String, value: Int) { changes[key] = value }
        fun putLong(key: String, value: Long) { changes[key] = value }
        fun putFloat(key: String, value: Float) { changes[key] = value }
        fun putBoolean(key: String, value: Boolean) { changes[key] = value }

        /** Removes key. */
        fun remove(key: String) { changes[key] = null }

        /** Clears the store before this editor's other changes apply. */
        fun clear() {
            clear = true
        }

        /** Applies the changes to the file as it is now; false when it can't be written. */
        fun commit(): Boolean {
            val result = if (clear) HashMap() else read()
            changes.forEach { (key, value) -> if (value == null) result.remove(key) else result[key] = value }
            changes.clear()
            clear = false
            return try {
                file.parentFile?.mkdirs()
                ObjectOutputStream(file.outputStream()).use { it.writeObject(result) }
                values = result
                true
            } catch (e: IOException) {
                false
            }
        }
    }
}
