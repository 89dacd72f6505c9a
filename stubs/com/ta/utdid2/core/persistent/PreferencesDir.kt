// Stand-in for the UTDID helpers (com.ta.utdid2, not served): the directory of
// PersistentConfiguration's external copies.
package com.ta.utdid2.core.persistent

import java.io.File

class PreferencesDir(private val dir: String) {
    /** The store kept in the file of that name in this directory (mode: private only). */
    fun getPreferences(name: String, mode: Int): FilePreferences = FilePreferences(File(dir, name))
}
