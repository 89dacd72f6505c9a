// Stand-in for the voice announcement library (com.android.qzs.voiceannouncementlibrary, not
// served), the speaker's plain stand-in: b() records the text in `announced` instead of playing
// it, so the speaker is never busy.
package com.android.qzs.voiceannouncementlibrary

import android.content.Context
import java.util.Collections

class c_2 private constructor() {

    /** Whether an announcement is still playing. */
    fun a(): Boolean = false

    fun b(text: String, flag: Boolean) {
        announced += text
    }

    companion object {
        private val instance = c_2()

        /** Every text announced, oldest first. */
        @JvmStatic
        val announced: MutableList<String> = Collections.synchronizedList(ArrayList())

        @JvmStatic
        fun g(context: Context): c_2 = instance
    }
}
