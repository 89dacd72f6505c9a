/*
 * Drives the login screen along each of its paths against ShopServer. These are the SMS code login
 * with the checks that stop a request before it is sent, WeChat authorization that first needs a
 * phone binding, Alipay authorization matched by the device user id, and the tabs that need a
 * signed-in user. WeChat's answer is delivered to WXEntryActivity as the SDK sends it, and the
 * code typed is always the one the server recorded for the phone.
 */
package com.qualevik.shop.ui

import android.os.Bundle
import android.os.Looper
import com.alipay.sdk.app.AuthTask
import com.qualevik.shop.AppTest
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.ui.fragment.BindPhoneFragment
import com.qualevik.shop.ui.fragment.HomeFragment
import com.qualevik.shop.ui.fragment.LoginFragment
import com.qualevik.shop.ui.fragment.MainFragment
import com.qualevik.shop.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoginTest : AppTest() {

    private val phone = "13800000007"

    private fun openLogin() {
        launch()
        navigate(R.id.action_to_loginFragment)
    }

    /** Sends a code to [phone] from the screen's send view and types the code the server recorded. */
    private fun typeCode(phoneField: Int, sendView: Int) {
        type(phoneField, phone)
        click(sendView)
        // Waits for both a recorded code and the success toast, so the send view has started its
        // countdown and is disabled when checked.
        waitUntil { server.smsCode(phone) != null && toast() == "发送成功！" }
        assertFalse(view(sendView).isEnabled)
        type(R.id.et_code, server.smsCode(phone)!!)
    }

    private fun assertLoggedIn(memberId: Int) {
        // MainFragment on top means the login screen has closed; only then are the stored and live
        // users compared with the expected member.
        waitUntil { screen is MainFragment }
        assertEquals(memberId, AppPrefs.getUser()!!.id)
        assertEquals(memberId, appViewModel.userInfo.value!!.id)
    }

    /** WeChat answers the app's SendAuth request: its entry activity gets the response as the SDK sends it. */
    private fun wechatAnswers(code: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)) // the user agrees in WeChat
        val app = activity.application
        val bundle = Bundle().apply {
            // The response writes its fields, the code included, into the bundle beside the token
            // entry.
            SendAuth.Resp().also { it.code = code }.toBundle(this)
            putString("wx_token_key", "com.tencent.mm.openapi.token")
        }
        MMessageActV2.send(app, MMessageActV2.Args().also {
            it.targetPkgName = app.packageName
            it.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            it.bundle = bundle
        })
        // send() starts an activity; Robolectric records that intent as the next started activity,
        // and creating WXEntryActivity with it hands the response to the app's handler.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).create()
    }

    @Test
    fun smsCodeLogin() {
        openLogin()
        // A seven-digit number fails the phone check both when sending a code and when logging in.
        type(R.id.et_phone, "1380000")
        click(R.id.send_code_view)
        assertEquals("请输入正确手机号！", toast())
        click(R.id.tv_login)
        assertEquals("请输入正确手机号！", toast())
        typeCode(R.id.et_phone, R.id.send_code_view)
        val code = server.smsCode(phone)!!
        // Four characters of the code fail the code check; the full code then passes, and only the
        // unchecked agreement box stops the login.
        type(R.id.et_code, code.take(4))
        click(R.id.tv_login)
        assertEquals("请输入正确验证码！", toast())
        type(R.id.et_code, code)
        click(R.id.tv_login)
        assertEquals("请勾选用户使用协议、隐私政策", toast())
        // none of these reached the server: the code is unused and no account exists
        assertEquals(code, server.smsCode(phone))
        assertNull(server.member(phone))

        click(R.id.cb_agree)
        click(R.id.tv_login)
        // The login call itself creates the account, so its appearing on the server shows the
        // request was answered.
        waitUntil { server.member(phone) != null }
        assertLoggedIn(server.member(phone)!!.id)
    }

    @Test
    fun wechatLoginBindsPhoneFirstThenLogsIn() {
        openLogin()
        System.setProperty("shop.server", "http://127.0.0.1:1") // WeChat's token service can't be reached
        wechatAnswers("wechat-user:1")
        // The first answer fails because the property points at a closed port; restoring it and
        // answering again shows the screen can still retry after a failure.
        waitUntil { toast() == "微信授权失败" }
        System.setProperty("shop.server", server.url)
        wechatAnswers("wechat-user:1")
        waitUntil { screen is BindPhoneFragment }
        assertEquals(1, screen.requireArguments().getInt(BindPhoneFragment.BIND_TYPE))

        typeCode(R.id.edit_text_phone, R.id.tv_send)
        click(R.id.tv_bind)
        waitUntil { toast() == "绑定成功！" }
        val member = server.member(phone)!!
        assertLoggedIn(member.id)
        // Binding stored the WeChat openid on the member of this phone.
        assertTrue(member.openid!!.isNotEmpty())

        // the same WeChat account again: logged in at once
        AppPrefs.saveUser(null)
        // Only AppPrefs is cleared, and this time no BindPhoneFragment comes between:
        // assertLoggedIn waits straight for MainFragment.
        navigate(R.id.action_to_loginFragment)
        wechatAnswers("wechat-user:2")
        assertLoggedIn(member.id)
    }

    @Test
    fun alipayLogin() {
        // The member exists before the tap and carries the Alipay user id that AuthTask reports,
        // so the authorization finds an account; resetStandIns already made AuthTask not cancel.
        val member = server.addMember(phone).apply { alipayId = AuthTask.deviceUserId }
        openLogin()
        click(R.id.tv_alipay)
        assertLoggedIn(member.id)
    }

    @Test
    fun loggedOutTabsOpenLogin() {
        launch()
        // Logged out, each of these tabs opens LoginFragment instead of its page, and back returns
        // to the home page before the next tab is tried.
        for (tab in listOf("排队", "我的")) {
            click(tab)
            assertTrue(screen is LoginFragment)
            activity.onBackPressed()
            waitUntil { page is HomeFragment }
        }
    }
}
