/*
 * Tests settings and session handling. Logging out and an expired session must both end on the
 * login screen with AppPrefs and appViewModel cleared, which assertLoggedOut checks in one place.
 * The other tests cover the cache size and clearing it, keeping the voice switch, refusing empty
 * feedback, and the privacy page opening in WebActivity.
 */
package com.qualevik.shop.ui

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Switch
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.qualevik.shop.AppTest
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.ui.activity.WebActivity
import com.qualevik.shop.ui.fragment.HomeFragment
import com.qualevik.shop.ui.fragment.MineFragment
import com.qualevik.shop.ui.fragment.SettingFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Log out and session expiry, settings, report a problem, in-app web page. */
class SettingsTest : AppTest() {

    private fun openSettings() {
        signIn()
        launch()
        navigate(R.id.action_to_settingFragment)
        waitUntil { screen is SettingFragment }
    }

    /**
     * Waits only for the login destination, then requires the stored user, the login flag and the
     * live user value to be cleared.
     */
    private fun assertLoggedOut() {
        waitUntil { navController.currentDestination?.id == R.id.loginFragment }
        assertNull(AppPrefs.getUser())
        assertFalse(AppPrefs.isLogin())
        assertNull(appViewModel.userInfo.value)
    }

    @Test
    fun logOutClearsTheUserOpensTheLoginScreenAndResetsTheMenuToHome() {
        signIn()
        launch()
        click("我的")
        waitUntil { page is MineFragment }
        click(R.id.lin_setting)
        waitUntil { screen is SettingFragment }
        click(R.id.logout)
        click("确定")
        assertLoggedOut()
        // Logging out deletes exactly one push alias.
        assertEquals(1, JPushInterface.deletedAliases.size)
        // Popping back to the main fragment must show Home, not the Mine page the user left from.
        navController.popBackStack(R.id.mainFragment, false)
        waitUntil { page is HomeFragment }
    }

    @Test
    fun anExpiredSessionOnAnyScreenClearsTheUserAndOpensTheLoginScreen() {
        signIn()
        launch()
        // With the server's sessions cleared, the request made when the personal screen opens
        // fails, and the app logs out.
        server.db.sessions.clear()
        navigate(R.id.action_to_personalFragment)
        assertLoggedOut()
    }

    @Test
    fun cacheSizeShowsAndClearsAndTheVoiceSwitchIsKept() {
        signIn()
        launch()
        val cache = activity.cacheDir
        // The cache is emptied first, so its size is exactly the 2048-byte file, shown as 2.00KB.
        // After clearing, it reads 0kb and the directory is empty.
        cache.listFiles()!!.forEach { it.deleteRecursively() }
        File(cache, "page.bin").writeBytes(ByteArray(2048))
        navigate(R.id.action_to_settingFragment)
        waitUntil { screen is SettingFragment }
        assertTrue("2.00KB" in texts())
        click(R.id.menu_clear_cache)
        click("确定")
        assertTrue("0kb" in texts())
        assertEquals(0, cache.listFiles()!!.size)

        // The switch writes to AppPrefs at once, and the reopened screen reads it back as
        // unchecked.
        click(R.id.voice_switch)
        assertFalse(AppPrefs.isVoiceSwitchOn())
        navController.popBackStack()
        navigate(R.id.action_to_settingFragment)
        assertFalse((view(R.id.voice_switch) as Switch).isChecked)
    }

    @Test
    fun emptyAdviceIsRefused() {
        openSettings()
        click(R.id.menu_report)
        click(R.id.tv_submit)
        assertEquals("请输入反馈信息", toast())
    }

    @Test
    fun theAgreementOpensInTheWebPageWithItsTitleAndUrl() {
        openSettings()
        val privacy = view(R.id.tv_privacy) as TextView
        (privacy.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }.last().onClick(privacy)
        val intent = shadowOf(activity).nextStartedActivity
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("隐私政策", web.findViewById<TextView>(R.id.title).text)
        val page = web.findViewById<WebView>(R.id.webView)
        assertEquals("https://h5.mall.example/Privacy.html", shadowOf(page).lastLoadedUrl)
        // The page never loads mixed content.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, page.settings.mixedContentMode)
        // a link of another scheme goes to the app that handles it
        assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, "weixin://dl/business"))
        assertEquals("weixin://dl/business", shadowOf(web).nextStartedActivity.dataString)
    }
}
