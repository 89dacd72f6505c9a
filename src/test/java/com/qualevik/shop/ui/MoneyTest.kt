/*
 * Checks the money screens: the balance and its paged log, withdrawal behind real-name review and
 * the pay password, and bank card management. Each test builds its member through member(), and
 * some seed server data by calling getApiService inside runBlocking before launch. The tests then
 * drive the screens and compare balances and records in server.db. settled() is the gate between
 * opening a screen and acting on it. It waits until the screen's lifecycle scope and its view
 * model's scope have no running child jobs, so answers to start-up requests have arrived first.
 */
package com.qualevik.shop.ui

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.AuthTask
import com.qualevik.shop.AppTest
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.ui.fragment.AuthFragment
import com.qualevik.shop.ui.fragment.BalanceFragment
import com.qualevik.shop.ui.fragment.BankCardFragment
import com.qualevik.shop.ui.fragment.WithdrawFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** Balance and its log, withdrawing with the pay password, bank cards, withdrawal records. */
class MoneyTest : AppTest() {

    /** A member with [balance] and pay password 123456, signed in. */
    private fun member(balance: String): Int {
        // The member is created before signIn() so the session belongs to it; a balance of "0"
        // skips the credit.
        val m = server.addMember("13800000001").apply { payPassword = "123456" }
        if (balance != "0") server.credit(m.id, balance)
        signIn()
        return m.id
    }

    /** The screen's requests (withdraw asks for the default card twice on start) have answered. */
    private fun settled() = listOf(screen.lifecycleScope, (screen as BaseFragment<*, *>).mViewModel.viewModelScope)
        .all { it.coroutineContext.job.children.none() }

    @Test
    fun balanceLogAndTheZeroBalanceRule() {
        val id = member("0")
        launch()
        navigate(R.id.action_to_balanceFragment)
        waitUntil { "0.00" in texts() }
        appViewModel.userInfo.value = appViewModel.userInfo.value!!.apply { balance = "" } // user info with no balance
        click(R.id.tv_withdraw)
        assertEquals("余额为0，无法提现！", toast())

        // Eleven credits (ten of 1 and one of 100) plus one withdrawal of 30 make twelve log rows
        // and leave 110 − 30 = 80.
        repeat(10) { server.credit(id, "1") }
        server.credit(id, "100")
        // Applying through the API books the withdrawal without using the withdraw screen. Popping
        // and reopening the balance screen makes it load the new balance and log.
        runBlocking { getApiService().applyForNewDeposit(hashMapOf("member_id" to "$id", "type" to "2", "figure" to "30", "pay_password" to "123456")) }
        navController.popBackStack()
        navigate(R.id.action_to_balanceFragment)
        waitUntil { texts().containsAll(listOf("80.00", "+100.00", "-30.00")) }

        // a visit to real name and back, then the log's second page and its end: 12 rows, each once
        click(R.id.tv_withdraw)
        // With a positive balance but no real-name record, withdraw leads to AuthFragment instead
        // of the withdraw screen.
        waitUntil { screen is AuthFragment }
        navController.popBackStack()
        // Waiting for settled() keeps the first page's load from overlapping the pull-ups below.
        waitUntil { screen is BalanceFragment && settled() }
        val refresh = view(R.id.refreshLayout) as SmartRefreshLayout
        val footer = refresh.refreshFooter!!.view.findViewById<TextView>(R.id.srl_classics_title)
        fun rows() = (view(R.id.rv_details) as RecyclerView).adapter!!.itemCount
        // autoLoadMore starts a load. Each check advances the main looper 100 ms so the footer
        // animation and the request can finish. The wait ends only when the condition holds and
        // the layout is back at None.
        fun pullUp(done: () -> Boolean) {
            refresh.autoLoadMore()
            waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); done() && refresh.state == RefreshState.None }
        }
        // One pull-up brings the rest of the twelve rows. A second pull-up only reports no more
        // data in the footer, and the count stays 12, so no page is appended twice.
        pullUp { rows() == 12 }
        pullUp { footer.text == activity.getString(R.string.srl_footer_nothing) }
        assertEquals(12, rows())
    }

    @Test
    fun withdrawWithThePayPasswordThenTheRecordShows() {
        val id = member("100")
        // Submitting real-name data leaves it under review, so the first withdraw tap is refused
        // with the review toast until reviewRealName passes it.
        runBlocking { getApiService().applyForAuthenticationData(hashMapOf("member_id" to "$id", "realname" to "张三",
            "idcard_number" to "110101199001011234", "hand_idcardface" to "f", "hand_idcardback" to "b")) }
        launch()
        navigate(R.id.action_to_balanceFragment)
        waitUntil { "100.00" in texts() }
        click(R.id.tv_withdraw)
        waitUntil { toast() == "实名认证审核中，审核通过后才可提现！" }
        server.reviewRealName(id)
        click(R.id.tv_withdraw)
        waitUntil { screen is WithdrawFragment && settled() }

        // A lone dot gives no positive amount. 100.01 is more than the 100 balance and is refused
        // with a different toast.
        type(R.id.et_money, ".")
        click(R.id.tv_withdraw)
        assertEquals("请输入大于0的金额！", toast())
        type(R.id.et_money, "100.01")
        click(R.id.tv_withdraw)
        assertEquals("请输入提现金额！", toast())

        type(R.id.et_money, "30")
        // Bank card withdrawal is refused on the screen; only the Alipay option goes on to the pay
        // password.
        click(R.id.rb_union)
        click(R.id.tv_withdraw)
        assertEquals("银行卡提现正在开发中，请选择支付宝提现！", toast())
        click(R.id.rb_alipay)
        click(R.id.tv_withdraw)
        // A wrong password leaves the balance at 100.00. The right one takes 30, leaving 70.00,
        // and binds AuthTask's user id to the member as alipayId.
        enterPassword("123455")
        waitUntil { toast() == "支付密码错误" }
        assertEquals("100.00", server.db.member(id).balance.toPlainString())

        click(R.id.tv_withdraw)
        enterPassword("123456")
        waitUntil { screen !is WithdrawFragment }
        assertEquals("70.00", server.db.member(id).balance.toPlainString())
        assertEquals(AuthTask.deviceUserId, server.db.member(id).alipayId)

        navigate(R.id.action_to_withdrawRecordFragment)
        // The record list shows the first deposit's serial number, the amount and Alipay as the
        // method.
        waitUntil { texts().containsAll(listOf(server.db.deposits[0].sn, "+30.00", "提现方式：支付宝")) }
    }

    @Test
    fun addCardsThenSelectSetDefaultAndDelete() {
        val id = member("0")
        // The card added through the API before launch is the first in server.db.cards and ends in
        // 2222, so the card saved on screen is second.
        runBlocking { getApiService().addMemberBankByMemberId(hashMapOf("member_id" to "$id", "card_number" to "6222000011112222", "theri_bank" to "建设银行")) }
        launch()
        navigate(R.id.action_to_addBankCardFragment)
        val cardNo = view(R.id.input_card_num).findViewById<EditText>(R.id.et_content)
        view(R.id.input_bank).findViewById<EditText>(R.id.et_content).setText("工商银行")
        // Fifteen digits are refused. Sixteen are accepted, and the field groups them in fours as
        // they are set.
        cardNo.setText("622202123456789")
        click(R.id.tv_save)
        assertEquals("请输入正确银行卡号！", toast())
        cardNo.setText("6222021234567890")
        assertEquals("6222 0212 3456 7890", cardNo.text.toString())
        click(R.id.tv_save)
        waitUntil { server.db.cards.size == 2 }
        assertEquals("6222021234567890" to "工商银行", server.db.cards[1].run { number to bank })

        navController.popBackStack()
        navigate(R.id.action_to_withdrawFragment)
        // The withdraw screen shows the default card by its last four digits. settled() lets both
        // of its start-up requests answer before card management opens.
        waitUntil { (view(R.id.rb_union) as RadioButton).text.contains("尾号2222") && settled() }
        click(R.id.rl_card_manage)
        waitUntil { screen is BankCardFragment && "6222 **** **** 7890" in texts() && "6222 **** **** 2222" in texts() }
        val list = view(R.id.rv_card) as RecyclerView
        // newest first: row 0 is the card added on the screen
        click(list.getChildAt(0).findViewById<View>(R.id.iv_check))
        // Checking the newer card makes it default (isDefault 1) and turns the older one to 2, so
        // a single default remains.
        waitUntil { server.db.cards[1].isDefault == 1 && server.db.cards[0].isDefault == 2 }
        // Row 1 now holds the older card. After it is deleted one row remains, and picking that
        // row returns to withdraw showing its last four digits.
        click(list.getChildAt(1).findViewById<View>(R.id.iv_delete))
        click("确定")
        waitUntil { server.db.cards.size == 1 && list.childCount == 1 }
        click(list.getChildAt(0))
        waitUntil { screen is WithdrawFragment && (view(R.id.rb_union) as RadioButton).text.contains("尾号7890") }
    }
}
