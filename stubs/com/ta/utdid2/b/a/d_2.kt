// Stand-in for the UTDID helpers (com.ta.utdid2, not served): the directory of c_2's external
// copies.
package com.ta.utdid2.b.a

import java.io.File

class d_2(private val dir: String) {
    /** The store kept in the file of that name in this directory (mode: private only). */
    fun a(name: String, mode: Int): b_2 = b_2(File(dir, name))
}
