/*
 * Covers the merchant and invitation screens of a signed-in user. Each test adds what it needs to
 * ShopServer's db, launches, follows a navigation action, then compares what the screen shows, the
 * QR codes it draws or the fields it posted with the server's records. QR images are read back
 * with the HMS scan kit, and selector dialogs are answered through their ListView rows. Orders go
 * straight into the db, so the list screens have data to load.
 */
package com.qualevik.shop.ui

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore.Images.Media
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.flyco.tablayout.SlidingTabLayout
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.qualevik.shop.AppTest
import com.qualevik.shop.R
import com.qualevik.shop.server.Member
import com.qualevik.shop.server.Order
import com.umeng.socialize.ShareAction
import java.io.ByteArrayOutputStream
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Receive code, shop and agent applications, invite code, invitees, distribution, offline orders. */
class MerchantTest : AppTest() {

    private fun qrText(id: Int): String {
        val qr = view(id) as ImageView
        // The image view holds some other drawable until the code is drawn, so the test waits for
        // a BitmapDrawable; [0] is the first code decoded and fails the test if none was found.
        waitUntil { qr.drawable is BitmapDrawable }
        val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
        return ScanUtil.decodeWithBitmap(activity, (qr.drawable as BitmapDrawable).bitmap, options)[0].originalValue
    }

    /** The view [id] of the screen, shown or scrolled away. */
    private fun <T : View> find(id: Int): T = screen.requireView().findViewById(id)

    /** Types into the CustomInputView [input]. */
    private fun fill(input: Int, text: String) {
        // The input view's own EditText carries the id et_content, so the text goes where the form
        // reads it.
        find<View>(input).findViewById<EditText>(R.id.et_content).setText(text)
        idle()
    }

    /** Taps the list row that shows [text], in the top window (the selector dialogs). */
    private fun pick(text: String) {
        // Dialog lists fill after their data loads, so the test waits for the text before
        // searching.
        waitUntil { text in texts() }
        // Only the last window, the dialog on top, is searched, and its last match in tree order
        // is taken.
        val found = ArrayList<View>().apply { windows().last().findViewsWithText(this, text, View.FIND_VIEWS_WITH_TEXT) }
        var row = found.last()
        // Climbs from the text to the row whose parent is the ListView; a text outside any
        // ListView ends in a failed cast at the window root.
        while (row.parent !is ListView) row = row.parent as View
        val list = row.parent as ListView
        // performItemClick with the row's position fires the list's item listener as a tap on the
        // row would.
        list.performItemClick(row, list.getPositionForView(row), 0)
        idle()
    }

    /** The tab strip [id] shows its titles, the selected first one in orange, the others in black. */
    private fun assertTabColours(id: Int) {
        val tabs = find<SlidingTabLayout>(id)
        // Colour ints, so they compare directly with currentTextColor: position 0 dark_orange and
        // every other position text_black1.
        val colours = List(tabs.tabCount) { activity.getColor(if (it == 0) R.color.dark_orange else R.color.text_black1) }
        assertEquals(colours, List(tabs.tabCount) { tabs.getTitleView(it).currentTextColor })
    }

    /** A paid order of [payer] at [shop]. */
    private fun paid(payer: Member, shop: Member) = Order(server.db.next(), server.db.sn("SN"), payer.id, shop.id,
        "老王面馆", BigDecimal("100.00"), 13, 1).also { it.status = 1; server.db.orders += it }

    @Test
    fun receiveCodeIsTheShopLinkAndSavesToTheGallery() {
        val user = signIn()
        launch()
        navigate(R.id.action_to_receiveCodeFragment)
        // Before the user has a shop the screen only shows this toast; after addMember, under the
        // phone the user signed in with, the second visit shows the code.
        waitUntil { toast() == "您还不是商家，请先申请入驻" }
        val shop = server.addMember(user.username, "老王面馆")
        navigate(R.id.action_to_receiveCodeFragment)
        assertEquals("${server.url}/pay?shop_member_id=${shop.id}&shop_id=${shop.shopId}&shopname=老王面馆&avatar=",
            qrText(R.id.iv_qr_code))
        assertTrue("老王面馆" in texts())
        val gallery = ByteArrayOutputStream()
        // Saving inserts into MediaStore, and the test expects the new row at
        // EXTERNAL_CONTENT_URI/1; the stream registered for that URI receives the image bytes.
        shadowOf(activity.contentResolver).registerOutputStream(Uri.withAppendedPath(Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        click(R.id.iv_down_load)
        waitUntil { toast() == "已保存到相册" }
        assertTrue(gallery.size() > 0)
    }

    @Test
    fun shopApplicationReachesTheServerAndComesBackUnderReview() {
        val user = signIn()
        launch()
        navigate(R.id.action_to_settleInFragment)
        // On an empty form apply shows the first missing field; find is used because the button
        // can lie below the visible part.
        click(find<View>(R.id.tv_apply))
        assertEquals("请输入真实姓名", toast())
        fill(R.id.input_name, "张三")
        fill(R.id.input_phone, "13800000001")
        fill(R.id.input_shop, "老王面馆")
        click(R.id.tv_area)
        // Each pick answers one level of the area dialog: province, then city, then district.
        listOf("广东省", "广州市", "天河区").forEach(::pick)
        fill(R.id.input_address, "体育西路1号")
        click(find<View>(R.id.tv_apply))
        assertEquals("请上传营业执照", toast())
        val photo = File.createTempFile("photo", ".png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // The three image fields are filled in turn, and after each the test waits until the
        // server holds one more file and the spinner is gone, so uploads don't overlap.
        listOf(R.id.iv_license, R.id.iv_card_front, R.id.iv_card_back).forEachIndexed { i, id ->
            pickPhoto(find(id), photo)
            if (i == 0) find<View>(R.id.iv_card_front).performClick() // tapped while the license uploads
            waitUntil(20_000) { server.db.files.size == i + 1 && !busy() }
        }
        click(find<View>(R.id.rl_shop_type))
        pick("餐饮美食")
        click(find<View>(R.id.ck_joinAgreement))
        click(find<View>(R.id.tv_apply))
        waitUntil { server.db.shopApps[user.id] != null }
        val fields = server.db.shopApps[user.id]!!.fields
        // The three picked area names arrive as codes, and the picked category arrives as
        // shop_type 1.
        assertEquals(listOf("张三", "13800000001", "老王面馆", "440000", "440100", "440106", "体育西路1号", "1"),
            listOf("realname", "mobile", "shopname", "province_code", "city_code", "district_code", "address", "shop_type").map { fields[it] })
        // All three image fields are set, each to a different uploaded file.
        assertEquals(3, listOf("business_license", "idcard_face", "idcard_back").mapNotNull { fields[it] }.toSet().size)
        // Opening the screen again loads the application back: area and type filled in, inputs
        // disabled, and no apply button while it is under review.
        navigate(R.id.action_to_settleInFragment)
        waitUntil { find<TextView>(R.id.tv_area).text == "广东省广州市天河区" && find<TextView>(R.id.tv_shop_type).text == "餐饮美食" }
        assertFalse(find<View>(R.id.input_name).findViewById<EditText>(R.id.et_content).isEnabled)
        assertFalse(find<View>(R.id.tv_apply).isShown)
        // After a rejection with a reason, the screen shows that reason and an enabled apply
        // button offering to resubmit.
        server.reviewShop(user.id, false, "照片不清晰")
        navigate(R.id.action_to_settleInFragment)
        waitUntil { find<TextView>(R.id.tv_result).text == "照片不清晰" }
        assertTrue(find<TextView>(R.id.tv_apply).run { isShown && isEnabled && text == "重新提交" })
    }

    @Test
    fun agentApplicationReachesTheServer() {
        val user = signIn()
        launch()
        navigate(R.id.action_to_agentJoinFragment)
        fill(R.id.input_name, "李四")
        fill(R.id.input_phone, "13800000001")
        fill(R.id.inputAmount, "50000")
        // The area input opens its dialog from its inner tv_content view.
        click(find<View>(R.id.inputArea).findViewById<View>(R.id.tv_content))
        listOf("广东省", "深圳市", "南山区").forEach(::pick)
        click(R.id.rb_city)
        click(R.id.join)
        waitUntil { toast() == "申请已提交，请等待审核" }
        // address holds the three picked names joined, the codes come separately, and rb_city is
        // sent as type 2.
        val fields = server.db.agentApps[user.id]!!.fields
        assertEquals(listOf("李四", "13800000001", "50000", "广东省深圳市南山区", "2", "440000", "440300", "440305"),
            listOf("realname", "mobile", "investment", "address", "type", "province_code", "city_code", "district_code").map { fields[it] })
    }

    @Test
    fun inviteCodeIsTheInviteLinkAndShares() {
        val user = signIn()
        launch()
        navigate(R.id.action_to_inviteCodeFragment)
        val link = "${server.url}/invite?member_id=${user.id}"
        assertEquals(link, qrText(R.id.iv_qr_code))
        click(R.id.tv_share)
        // single() also fails the test unless exactly one share was recorded.
        assertEquals(link, ShareAction.shared.single().url)
    }

    @Test
    fun inviteesShowUnderTheirTabs() {
        val boss = server.addMember("13900000009")
        val me = server.db.newMember("13800000001", boss.id)
        signIn()
        val direct = server.db.newMember("13900000002", me.id)
        server.db.newMember("13900000003", me.id)
        server.db.newMember("13900000004", direct.id)
        launch()
        navigate(R.id.action_to_myInviteFragment)
        waitUntil { "13900000002" in texts() }
        assertTrue(texts().containsAll(listOf("3人", "直接邀请（2人）", "其他邀请（1人）", "13900000003")))
        click("其他邀请（1人）")
        waitUntil { "13900000004" in texts() && "13900000002" !in texts() }
        // tv_invite_me shows who invited this user, the boss's number.
        click(R.id.tv_invite_me)
        assertTrue("13900000009" in texts())
    }

    @Test
    fun offlineOrdersAreMyPaymentsAndDistributionMyInviteesOnes() {
        // db.member loads the signed-in user's record, so paid() gets a Member.
        val me = server.db.member(signIn().id)
        val shop = server.addMember("13900000009", "老王面馆")
        // One order paid by me and one paid by my invitee at the same shop: the offline order list
        // shows only the first, the distribution list only the second.
        val mine = paid(me, shop)
        val theirs = paid(server.db.newMember("13900000002", me.id), shop)
        launch()
        navigate(R.id.action_to_offLineOrderFragment)
        waitUntil { "支付单号：${mine.sn}" in texts() }
        assertTabColours(R.id.tab_order)
        assertTrue(texts().containsAll(listOf("商家名称：老王面馆", "支付金额：¥100.00")))
        assertFalse("支付单号：${theirs.sn}" in texts())
        navigate(R.id.action_to_distributeFragment)
        waitUntil { theirs.sn in texts() }
        assertTabColours(R.id.tab_earn)
        assertTrue(texts().containsAll(listOf("13900000002", "老王面馆", "100.00")))
        assertFalse(mine.sn in texts())
        find<ViewPager>(R.id.vp_earn).setCurrentItem(3, false) // 已结算
        // The paid order is absent from page 3, which shows the empty text instead.
        waitUntil { activity.getString(R.string.empty_data) in texts() }
        assertFalse(theirs.sn in texts())
    }
}
