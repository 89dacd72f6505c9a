// Stand-in for the voice announcement library (com.android.qzs.voiceannouncementlibrary, not
// served), the speaker's plain stand-in: there is no speaker here, so play() says nothing and the
// speaker is never busy.
package com.android.qzs.voiceannouncementlibrary

import android.content.Context

class VoiceAnnouncer private constructor() {

    /** Whether an announcement is still playing. */
    fun isPlaying(): Boolean = false

    fun play(text: String, flag: Boolean) {}

    companion object {
        private val instance = VoiceAnnouncer()

        @JvmStatic
        fun with(context: Context): VoiceAnnouncer = instance
    }
}
