/*
 * Stores a user and an invite id through AppPrefs, initializes MMKV again from the application as
 * a fresh start would, and reads both back. Clearing them afterwards must give null values and a
 * false login flag.
 */
package com.qualevik.shop.app.util

import com.qualevik.shop.data.model.bean.UserInfo
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The signed-in user, the login flag and the inviter's id survive a restart of the store. */
@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {

    @Test
    fun keepsUserLoginFlagAndInviteIdAcrossARestart() {
        AppPrefs.saveUser(UserInfo(id = 42, nickname = "小明", access_token = "t"))
        AppPrefs.setInviteId("9")
        // Initializing again stands for a restart, so the values read next must come from MMKV's
        // storage.
        MMKV.initialize(RuntimeEnvironment.getApplication())

        assertEquals(UserInfo(id = 42, nickname = "小明", access_token = "t"), AppPrefs.getUser())
        assertTrue(AppPrefs.isLogin())
        assertEquals("9", AppPrefs.getInviteId())

        AppPrefs.saveUser(null)
        // An empty invite id reads back as null, not as an empty string.
        AppPrefs.setInviteId("")
        assertNull(AppPrefs.getUser())
        assertFalse(AppPrefs.isLogin())
        assertNull(AppPrefs.getInviteId())
    }
}
