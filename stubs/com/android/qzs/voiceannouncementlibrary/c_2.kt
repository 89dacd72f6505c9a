// Stand-in for the voice announcement library (com.android.qzs.voiceannouncementlibrary, not
// served), the speaker's plain stand-in: there is no speaker here, so b() says nothing and the
// speaker is never busy.
package com.android.qzs.voiceannouncementlibrary

import android.content.Context

class c_2 private constructor() {

    /** Whether an announcement is still playing. */
    fun a(): Boolean = false

    fun b(text: String, flag: Boolean) {}

    companion object {
        private val instance = c_2()

        @JvmStatic
        fun g(context: Context): c_2 = instance
    }
}
