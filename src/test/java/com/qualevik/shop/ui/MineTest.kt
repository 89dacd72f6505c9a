/*
 * Drives the Mine tab under Robolectric. Each test signs a member in, opens the app on the Mine
 * page, acts through clicks and typed text, then checks three places: the screen's texts, the
 * member record in server.db, and the user kept in AppPrefs. openMine and backToMine both wait for
 * the pay code row text, so later clicks land on a drawn Mine page. backToMine relies on the
 * screen just opened sitting directly on top of Mine in the back stack.
 */
package com.qualevik.shop.ui

import android.app.AlertDialog
import android.app.DatePickerDialog
import android.content.DialogInterface
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.shop.AppTest
import com.qualevik.shop.R
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.ui.fragment.InviteFragment
import com.qualevik.shop.ui.fragment.MainFragment
import com.qualevik.shop.ui.fragment.MallFragment
import com.qualevik.shop.ui.fragment.MineFragment
import com.qualevik.shop.ui.fragment.ModifyNickFragment
import com.qualevik.shop.ui.fragment.NearFragment
import com.qualevik.shop.ui.fragment.PersonalFragment
import com.qualevik.shop.ui.fragment.SettleFragment
import com.qualevik.shop.ui.fragment.ShoppingFragment
import java.io.File
import java.math.BigDecimal
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Mine dashboard, personal info, nickname, static screens. */
class MineTest : AppTest() {

    /**
     * Returns the signed-in member's id so the caller can read or change that member in server.db.
     * The wait on the pay code row means the Mine page has drawn before the caller clicks.
     */
    private fun openMine(): Int {
        val id = signIn().id
        launch()
        click("我的")
        waitUntil { "收款码" in texts() }
        return id
    }

    /**
     * Pops only one destination, so it works only right after a single navigation from Mine. The
     * wait checks both the page type and the row text.
     */
    private fun backToMine() {
        navController.popBackStack()
        waitUntil { page is MineFragment && "收款码" in texts() }
    }

    @Test
    fun mineShowsTheMemberAndThePayCodeRowFollowsTheShopApplication() {
        val user = signIn()
        // The record is changed before openMine, so the page shows these values on its first load;
        // roleType 3 is expected to read as the role label checked below.
        server.db.member(user.id).apply {
            nickname = "小红"; roleType = 3; balance = BigDecimal("12.50"); depositBalance = BigDecimal("3.00")
        }
        openMine()
        waitUntil { listOf("小红", "区代", "12.50", "3.00").all { it in texts() } }

        // With no shop on record the pay code row leads to the settle-in screen. After addMember
        // with a shopname, the same row leads to the receive code screen, so the row's target
        // follows the member's shop.
        click(R.id.lin_pay_code)
        waitUntil { navController.currentDestination?.id == R.id.settleInFragment }
        backToMine()
        server.addMember(user.username, shopname = "小红的店")
        click(R.id.lin_pay_code)
        waitUntil { navController.currentDestination?.id == R.id.receiveCodeFragment }
    }

    @Test
    fun staticScreensOpenWithTheirContent() {
        openMine()
        click(R.id.lin_settle)
        waitUntil { screen is SettleFragment && "待结算明细" in texts() }
        assertTrue("公排回馈-订单号：CF8888" in texts() && "+100.00" in texts())
        backToMine()
        click(R.id.cl_shopping_order)
        waitUntil { screen is ShoppingFragment && listOf("全部", "待付款", "待收货", "已收货", "售后").all { it in texts() } }
        backToMine()

        (screen as MainFragment).mDatabind.vpMain.currentItem = 2
        waitUntil { page is NearFragment }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, InviteFragment()).commitNow()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, MallFragment()).commitNow()
        waitUntil { listOf("普洱名茶", "礼品推荐", "回馈兑换").all { it in texts() } }
        // Scrolling the mall list to position 2 makes its goods section bind, so the section title
        // and its first item appear in texts().
        activity.findViewById<RecyclerView>(R.id.rv_mall).scrollToPosition(2)
        waitUntil { listOf("商城好物", "欧莱神仙水套装", "¥89.0").all { it in texts() } }
        // Rebinding the mall list must not stack a second item decoration on the goods list, so
        // the count stays 1.
        activity.findViewById<RecyclerView>(R.id.rv_mall).adapter!!.notifyDataSetChanged()
        idle()
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_goods).itemDecorationCount)
        click("欧莱神仙水套装")
        assertEquals("正在开发中...", toast())
    }

    @Test
    fun personalInfoUploadsTheAvatarAndSavesGenderAndBirthday() {
        val id = openMine()
        waitUntil { !busy() }
        click(R.id.lin_person)
        waitUntil { screen is PersonalFragment && !busy() }

        // Four known bytes let the upload be compared byte for byte with what the server stored
        // under the avatar's path.
        val picked = File(activity.cacheDir, "head.png").apply { writeBytes(byteArrayOf(1, 2, 3, 4)) }
        pickPhoto(view(R.id.iv_head), picked)
        waitUntil { AppPrefs.getUser()!!.avatar.isNotEmpty() && !busy() }
        val avatar = server.db.member(id).avatar
        // The avatar field holds server.url followed by a path; removing that prefix gives the key
        // into server.db.files.
        assertArrayEquals(picked.readBytes(), server.db.files[avatar.removePrefix(server.url)]!!.bytes)
        assertEquals(avatar, AppPrefs.getUser()!!.avatar)

        click(R.id.menu_gender)
        // Item 1 of the gender list is saved as gender 2 on the member and is then shown as its
        // label.
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        waitUntil { server.db.member(id).gender == 2 && "修改成功" == toast() }
        assertTrue("女" in texts())

        click(R.id.menu_birth)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // DatePicker months count from zero, so month 4 here is stored and shown as 5, with no
            // zero padding on month or day.
            updateDate(1990, 4, 20)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        waitUntil { AppPrefs.getUser()!!.birthday == "1990-5-20" && !busy() }
        assertEquals("1990-5-20", server.db.member(id).birthday)
    }

    @Test
    fun nicknameOverTheLimitOrEmptyIsRefusedAndAGoodOneSaved() {
        val id = openMine()
        waitUntil { !busy() && "138****0001" in texts() } // a new member's nickname is the phone
        navigate(R.id.action_to_modifyNickFragment)
        waitUntil { screen is ModifyNickFragment }

        // Nineteen characters against a limit of 18: the counter shows the overflow while typing,
        // and the refusal toast carries the 400 code with its message.
        type(R.id.et_nick, "一二三四五六七八九十一二三四五六七八九")
        assertTrue("长度19/18字符" in texts())
        click(R.id.option)
        waitUntil { toast() == "400:昵称长度不能超过18个字符" }
        type(R.id.et_nick, "")
        click(R.id.option)
        waitUntil { toast() == "400:昵称不能为空" }
        // Neither refused attempt changed the record, which still holds the phone number as its
        // nickname.
        assertEquals("13800000001", server.db.member(id).nickname)

        type(R.id.et_nick, "小明")
        click(R.id.option)
        waitUntil { toast() == "修改成功！" }
        assertEquals("小明", server.db.member(id).nickname)
        assertEquals("小明", AppPrefs.getUser()!!.nickname)
    }
}
