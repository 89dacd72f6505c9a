/*
 * Drives the account security screen and the screens its rows open: third-party binding, changing
 * the phone, the pay password, real-name submission and closing the account. The lazy user is
 * created once per test on first use, so openSecurity and later server.db lookups share one
 * member. Several checks go beyond the screen. For example, a withdrawal through getApiService
 * shows which pay password the server now holds.
 */
package com.qualevik.shop.ui

import android.widget.TextView
import com.alipay.sdk.app.AuthTask
import com.qualevik.shop.AppTest
import com.qualevik.shop.R
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.ui.fragment.AccountSecurityFragment
import com.qualevik.shop.ui.fragment.AuthFragment
import com.qualevik.shop.ui.fragment.PasswordSettingFragment
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The account security screen (its nav action) and the screens its rows open. */
class SecurityTest : AppTest() {

    /**
     * by lazy runs signIn on first access; openSecurity touches it before launch so the app starts
     * signed in.
     */
    private val user by lazy { signIn() }

    private fun openSecurity() {
        user
        launch()
        navigate(R.id.action_to_accountSecurityFragment)
    }

    private fun label(menu: Int) = view(menu).findViewById<TextView>(R.id.right_title).text.toString()

    @Test
    fun bindsThenUnbindsWechatAndAlipay() {
        openSecurity()
        // A lambda, so each call reads the member record as it stands at that moment.
        val member = { server.db.member(user.id) }
        // With AuthTask.userCancels set, Alipay authorization fails with a toast and nothing is
        // bound; the flag is reset before the loop.
        AuthTask.userCancels = true
        click(R.id.menu_alipay)
        waitUntil { toast() == "支付宝授权失败" }
        AuthTask.userCancels = false
        // Each pair is a menu row and a reader for the id that binding fills. Binding sets that id
        // and the row's label; unbinding, after the confirm dialog, clears both.
        for ((menu, thirdId) in listOf(R.id.menu_wechat to { member().openid }, R.id.menu_alipay to { member().alipayId })) {
            assertEquals("未绑定", label(menu))
            click(menu)
            waitUntil { label(menu) == "解除绑定" }
            assertEquals("绑定成功！", toast())
            assertNotNull(thirdId())
            click(menu)
            click("确定")
            waitUntil { label(menu) == "未绑定" }
            assertNull(thirdId())
        }
    }

    @Test
    fun changesPhoneWithTheNewPhonesCode() {
        openSecurity()
        click(R.id.menu_change_phone)
        // With no phone typed, sending fails with code 400 and the button stays enabled; a
        // successful send disables it.
        click(R.id.tv_send_code)
        waitUntil { toast() == "错误码：400" }
        assertTrue(view(R.id.tv_send_code).isEnabled)
        type(R.id.et_phone, "13900000002")
        click(R.id.tv_send_code)
        waitUntil { toast() == "发送成功！" }
        assertFalse(view(R.id.tv_send_code).isEnabled)
        // The code is the one the server sent to the new phone.
        type(R.id.et_code, server.smsCode("13900000002")!!)
        click(R.id.tv_confirm)
        waitUntil { screen is AccountSecurityFragment }
        assertEquals("13900000002", server.db.member(user.id).phone)
        // the pay password's code then goes to the new phone
        click(R.id.menu_pay_pwd)
        // After the change, the pay password's code must go to the new number.
        click(R.id.menu_modify_pay_pwd)
        click(R.id.tv_send)
        waitUntil { toast() == "发送成功！" }
        assertNotNull(server.smsCode("13900000002"))
    }

    @Test
    fun setsThePayPasswordThatAWithdrawalThenTakes() {
        openSecurity()
        click(R.id.menu_pay_pwd)
        click(R.id.menu_modify_pay_pwd)
        click(R.id.tv_send)
        waitUntil { toast() == "发送成功！" }
        // The code is looked up by user.username, the number the send went to.
        type(R.id.et_code, server.smsCode(user.username)!!)
        type(R.id.et_pwd, "246810")
        click(R.id.tv_confirm)
        waitUntil { screen is PasswordSettingFragment }
        server.credit(user.id, "5")
        // Withdrawing 1 through the API checks the stored pay password: a wrong one gives success
        // 400, the new one 200. The credit of 5 covers the amount.
        fun withdraw(pwd: String) = runBlocking {
            getApiService().applyForNewDeposit(hashMapOf("member_id" to "${user.id}", "type" to "1", "figure" to "1", "pay_password" to pwd)).success
        }
        assertEquals(400, withdraw("111111"))
        assertEquals(200, withdraw("246810"))
    }

    @Test
    fun realNameStopsAtEachMissingFieldThenGoesUnderReview() {
        openSecurity()
        click(R.id.menu_rel_name)
        // Three bytes are enough, because only the upload and its stored name are checked, not the
        // image.
        val photo = File.createTempFile("card", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        // Each empty field blocks commit with its own string resource, in this order: name, ID
        // number, front photo, back photo.
        fun commitShows(msg: Int) {
            click(R.id.tv_commit)
            assertEquals(activity.getString(msg), toast())
        }
        fun pick(image: Int) {
            // Waits for imageUrl to change, so each upload has answered before the next step.
            val url = (screen as AuthFragment).mViewModel.imageUrl.value
            pickPhoto(view(image), photo)
            waitUntil { (screen as AuthFragment).mViewModel.imageUrl.value != url }
        }
        commitShows(R.string.input_real_name)
        type(R.id.et_real_name, "张三")
        commitShows(R.string.input_idcard_number)
        type(R.id.et_id_card_num, "110101199001011234")
        commitShows(R.string.upload_idcard_front)
        pick(R.id.iv_card_face)
        commitShows(R.string.upload_idcard_back)
        pick(R.id.iv_card_back)
        click(R.id.tv_commit)
        // A disabled name field marks the form as submitted and under review, and the commit
        // button's text is gone.
        waitUntil { !view(R.id.et_real_name).isEnabled }
        val app = server.db.authApps[user.id]!!
        assertEquals(0, app.status)
        assertEquals("110101199001011234", app.fields["idcard_number"])
        // The back photo is stored under a .png file name.
        assertTrue(app.fields["hand_idcardback"]!!.endsWith(".png"))
        assertFalse(texts().contains("提交"))

        // rejected, it is sent again with new photos and the number on record, not the masked one shown
        server.reviewRealName(user.id, pass = false, reason = "照片不清晰")
        navController.popBackStack()
        waitUntil { screen is AccountSecurityFragment }
        click(R.id.menu_rel_name)
        waitUntil { "重新提交" in texts() && "照片不清晰" in texts() }
        pick(R.id.iv_card_face)
        pick(R.id.iv_card_back)
        click(R.id.tv_commit)
        waitUntil { !view(R.id.et_real_name).isEnabled }
        assertEquals("110101199001011234", server.db.authApps[user.id]!!.fields["idcard_number"])
    }

    @Test
    fun closeAccountConfirmsThenReturns() {
        openSecurity()
        click(R.id.menu_close_acc)
        // Closing the account asks for confirmation, then returns to the security screen with a
        // success toast.
        click(R.id.tv_closeAccount)
        click("确定")
        waitUntil { screen is AccountSecurityFragment }
        assertEquals("提交成功！", toast())
    }
}
