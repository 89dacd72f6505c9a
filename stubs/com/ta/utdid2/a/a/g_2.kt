// Stand-in for the UTDID helpers (com.ta.utdid2, not served): the string test c_2 uses.
package com.ta.utdid2.a.a

object g_2 {
    /** Whether s is null or empty. */
    @JvmStatic
    fun a(s: String?): Boolean = s.isNullOrEmpty()
}
