/*
 * Covers paying a shop: the home ticker of feedback entries, opening the pay screen from a scanned
 * QR code, balance payment through the password keyboard, and WeChat or Alipay payments that bind
 * the account first. One shop member, created lazily on first use, is the payee. link() builds
 * that shop's pay URL; openPay parses it into the PayFragment argument, and scan() turns it into a
 * QR image. RealGetBitmap replaces MediaStore's bitmap loader only in the scan test, so the picked
 * gallery file decodes to the drawn code.
 */
package com.qualevik.shop.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.core.os.bundleOf
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScanBase
import com.qualevik.shop.AppTest
import com.qualevik.shop.R
import com.qualevik.shop.app.util.chineseDateFormat
import com.qualevik.shop.app.util.parseUrl
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.server.Member
import com.qualevik.shop.server.QueueEntry
import com.qualevik.shop.ui.activity.ScanCodeActivity
import com.qualevik.shop.ui.fragment.MainFragment
import com.qualevik.shop.ui.fragment.PayFragment
import com.qualevik.shop.ui.fragment.PlatoonFragment
import com.xgr.easypay.EasyPay
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The home ticker, scanning a shop's code, paying it (the password keyboard) and the feedback notice after. */
class PayTest : AppTest() {

    /**
     * Lazy, so the shop is added only in tests that touch it, and within one test every use gets
     * the same member.
     */
    private val shop: Member by lazy { server.addMember("13900000002", "茶馆") }

    /**
     * memberId defaults to the shop. Passing the payer's own id builds a link that must be refused
     * as paying oneself.
     */
    private fun link(memberId: Int = shop.id) =
        "${server.url}/pay?shop_member_id=$memberId&shop_id=${shop.shopId}&shopname=茶馆&avatar="

    private fun openPay(): UserInfo {
        val me = signIn()
        launch()
        // The argument is the parsed link, so the pay screen opens without scanning.
        navigate(R.id.action_to_payFragment, bundleOf("shopInfo" to parseUrl(link())))
        waitUntil { screen is PayFragment && "茶馆" in texts() }
        return me
    }

    /** Taps scan on Home, then picks a gallery image of a QR code of [text] in the scan screen. */
    private fun scan(text: String) {
        click(R.id.iv_scan)
        // The scan button starts ScanCodeActivity by intent. Robolectric does not run started
        // activities, so the test builds it from the captured intent.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ScanCodeActivity::class.java.name, started.component?.className)
        val scanner = Robolectric.buildActivity(ScanCodeActivity::class.java, started).setup().get()
        val file = File(scanner.cacheDir, "code.png")
        // A 300×300 QR code of text is written as a PNG into the scanner's cache, so it can be
        // returned as a gallery pick.
        file.outputStream().use {
            ScanUtil.buildBitmap(text, HmsScanBase.QRCODE_SCAN_TYPE, 300, 300, HmsBuildBitmapOption.Creator().create())
                .compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        scanner.findViewById<View>(R.id.img_btn).performClick()
        // The gallery button starts an activity for result. Answering it with the file's URI lets
        // the scanner decode the image, after which it finishes.
        shadowOf(scanner).receiveResult(shadowOf(scanner).nextStartedActivityForResult.intent, Activity.RESULT_OK,
            Intent().setData(Uri.fromFile(file)))
        assertTrue(scanner.isFinishing)
        // idle() lets the main activity handle the scan result and show its toast or new screen
        // before the caller checks.
        idle()
    }

    @Test
    fun tickerListsTheLatestFeedbacks() {
        val payer = server.addMember("13912345678")
        // An 80.00 entry advanced by 8.00 gives the 10.0% shown in the ticker. The payer's phone
        // is masked down to its first three and last four digits.
        val entry = QueueEntry(server.db.next(), payer.id, "SN1", 1, BigDecimal("80.00"))
        server.db.queue += entry
        server.advanceQueue(entry.id, "8.00")
        launch()
        waitUntil { "恭喜139****5678收到" in texts() }
        // The entry time is today's, formatted with chineseDateFormat.
        assertTrue(texts().containsAll(listOf("8.00", "已回馈", "10.0%", chineseDateFormat.format(System.currentTimeMillis()))))
        click(R.id.iv_msg)
        assertEquals("消息功能正在开发中！", toast())
    }

    @Test
    @Config(shadows = [RealGetBitmap::class])
    fun scanningAShopCodeOpensItsPayScreen() {
        val me = signIn()
        launch()
        // Camera permission is granted first, so the scanner opens without a permission prompt.
        shadowOf(activity.application).grantPermissions(Manifest.permission.CAMERA)
        // A link with only shop_id is refused as invalid, one naming the payer is refused as
        // self-payment, and the full shop link opens PayFragment.
        scan("${server.url}/pay?shop_id=${shop.shopId}")
        assertEquals("此链接不合法！", toast())
        scan(link(me.id))
        assertEquals("您不能给自己付款！", toast())
        scan(link())
        waitUntil { screen is PayFragment && "茶馆" in texts() }
    }

    @Test
    fun balancePaymentMovesTheMoneyAndShowsTheFeedback() {
        val me = openPay()
        server.credit(me.id, "100")
        // The password is set directly on the record, matching what the keyboard input below
        // leaves.
        server.db.member(me.id).payPassword = "124096"
        click(R.id.rb_balance)
        // 150 is more than the credited 100 and is refused before the password is asked for.
        type(R.id.et_money, "150")
        click(R.id.pay)
        waitUntil { toast() == "余额不足！" }
        type(R.id.et_money, "30.5")
        click(R.id.pay)
        waitUntil { "请输入支付密码" in texts() }
        enterPassword("123<4096") // six digits reach the pay screen; delete takes one back
        // Typing 1, 2, 3, deleting the 3, then 4, 0, 9, 6 leaves 124096, the stored password. Then
        // 100 − 30.50 leaves 69.50 on the payer and 30.50 on the shop.
        waitUntil { screen is MainFragment && "¥30.50" in texts() }
        assertTrue("支付成功，平台将公排回馈您" in texts())
        assertEquals(BigDecimal("69.50"), server.db.member(me.id).balance)
        assertEquals(BigDecimal("30.50"), shop.balance)
        // The platoon button on the result screen leads to the queue page.
        click(R.id.tv_platoon)
        waitUntil { page is PlatoonFragment }
    }

    @Test
    fun wechatAndAlipayBindFirstAndEndUnpaid() {
        val me = openPay()
        type(R.id.et_money, "12")
        click(R.id.pay)
        // EasyPay.payments counts started payments. Each one ends unpaid with the failure toast,
        // yet the WeChat openid and the Alipay id are bound first.
        waitUntil { EasyPay.payments.size == 1 && toast() == "支付失败" }
        click(R.id.rb_alipay)
        click(R.id.pay)
        waitUntil { EasyPay.payments.size == 2 && toast() == "支付失败" }
        val member = server.db.member(me.id)
        assertTrue(member.openid != null && member.alipayId != null)
        // The first (WeChat) order has payType 2 and the Alipay order payType 8; both stay at
        // status 4 and the shop gains nothing.
        assertEquals(listOf(2 to 4, 8 to 4), server.db.orders.map { it.payType to it.status })
        assertEquals(BigDecimal("0.00"), shop.balance)

        // back from another screen no payment starts again, and a new tap starts one
        navigate(R.id.action_to_modifyPayPwdFragment)
        navController.popBackStack()
        waitUntil { screen is PayFragment && "茶馆" in texts() }
        // Returning to PayFragment must not restart a payment. The count stays 2 until the next
        // tap, which adds a third order and a third payment.
        assertEquals(2, EasyPay.payments.size)
        click(R.id.rb_wechat)
        type(R.id.et_money, "12")
        click(R.id.pay)
        waitUntil { EasyPay.payments.size > 2 }
        assertEquals(3 to 3, server.db.orders.size to EasyPay.payments.size)
    }
}

/** MediaStore's getBitmap as Android runs it: the stream's image (Robolectric's answers a blank one). */
@Implements(MediaStore.Images.Media::class)
class RealGetBitmap {
    companion object {
        /**
         * JvmStatic gives Robolectric the static method it binds in place of
         * MediaStore.Images.Media.getBitmap. The stream is closed after decoding, and the !! fails
         * the test if the URI cannot be opened.
         */
        @JvmStatic
        @Implementation
        fun getBitmap(resolver: ContentResolver, uri: Uri): Bitmap = resolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
    }
}
