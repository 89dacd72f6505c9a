// Stand-in for the UTDID helpers (com.ta.utdid2, not served): the string test PersistentConfiguration
// uses.
package com.ta.utdid2.android.utils

object StringUtils {
    /** Whether s is null or empty. */
    @JvmStatic
    fun isEmpty(s: String?): Boolean = s.isNullOrEmpty()
}
