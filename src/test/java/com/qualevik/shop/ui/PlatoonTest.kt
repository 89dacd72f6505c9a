/*
 * Checks the feedback queue page: entries listed under status tabs, ten rows per page with pull-up
 * for more, and one entry's feedback detail. queue() adds entries directly to server.db.queue.
 * settle() runs the main looper and the tab pager's scroll, so paging and tab switches finish
 * before rows are counted.
 */
package com.qualevik.shop.ui

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.shop.AppTest
import com.qualevik.shop.R
import com.qualevik.shop.server.QueueEntry
import com.qualevik.shop.ui.fragment.FeedBackFragment
import com.qualevik.shop.ui.fragment.PlatoonFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import java.math.BigDecimal
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** My feedback queue by status tabs, a queue entry's detail. */
class PlatoonTest : AppTest() {

    /** [n] entries queued for [memberId] as balance payments leave them, the newest last. */
    private fun queue(memberId: Int, n: Int) = List(n) {
        // Each entry gets a fresh id, a fresh serial number and an amount of 100.00.
        QueueEntry(server.db.next(), memberId, server.db.sn("SN"), 1, BigDecimal("100.00")).also { server.db.queue += it }
    }

    /** Lets the pull-up and the tab's pager scroll run their course (a drawn frame ends the scroll). */
    private fun settle() {
        // One second of looper time covers the load. Two computeScroll calls end the pager scroll
        // that a drawn frame would otherwise finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        repeat(2) { view(R.id.vp_platoon).computeScroll() }
        idle()
    }

    private fun rows() = (view(R.id.feedback_list) as RecyclerView).adapter!!.itemCount

    @Test
    fun entriesShowUnderTheirStatusTabPagedAndOpenTheirFeedback() {
        val user = signIn()
        val entries = queue(user.id, 12)
        // Another member's entry, followed by signing back in, checks that only this user's
        // entries are listed.
        queue(signIn("13800000002").id, 1)
        signIn()
        // Advances of 20 and 5 on a 100.00 entry give 25.0% and move it to the in-feedback tab.
        // The first tab then lists the other 11: 10 on the first page and 11 after a pull-up.
        server.advanceQueue(entries[0].id, "20", 1)
        server.advanceQueue(entries[0].id, "5", 1)
        launch()
        click("排队")
        waitUntil(30_000) { page is PlatoonFragment && "线下支付订单${entries[11].ordersn}" in texts() }
        assertEquals(10, rows())
        (view(R.id.refresh_layout) as SmartRefreshLayout).autoLoadMore()
        settle()
        waitUntil(30_000) { rows() == 11 }

        val row = "线下支付订单${entries[0].ordersn}"
        click("回馈中")
        settle()
        waitUntil(30_000) { row in texts() }
        assertEquals(1, rows())
        // The three texts after the row are its status, amount and rate.
        assertEquals(listOf("回馈中", "100.00", "25.0%"), texts().dropWhile { it != row }.drop(1).take(3))

        click(row)
        waitUntil(30_000) { screen is FeedBackFragment && "+5.00" in texts() }
        assertTrue(texts().containsAll(listOf(row, "回馈中", "100.00", "25.00", "25.0%")))
        // Feedback lines are listed newest first, so +5.00 comes before +20.00.
        assertEquals(listOf("+5.00", "+20.00"), texts().filter { it.startsWith("+") })
    }
}
