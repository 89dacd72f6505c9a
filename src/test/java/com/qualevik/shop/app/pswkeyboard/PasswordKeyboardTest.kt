package com.qualevik.shop.app.pswkeyboard

import android.os.Looper
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.qualevik.shop.R
import com.qualevik.shop.app.pswkeyboard.widget.PasswordPopup
import com.qualevik.shop.app.pswkeyboard.widget.VirtualKeyboardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J6: the six-digit keyboard hands the typed digits to the finish listener; delete takes one back. */
@RunWith(RobolectricTestRunner::class)
class PasswordKeyboardTest {

    @Test
    fun sixDigitsReachTheListenerAndDeleteRemovesOne() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = PasswordPopup(activity, "请输入支付密码", "余额支付", "¥8.00")
        var password: String? = null
        popup.setFinishListener { password = it }
        popup.showAtLocation(activity.window.decorView, Gravity.BOTTOM, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val grid = popup.contentView.findViewById<VirtualKeyboardView>(R.id.virtualKeyboardView).gridView
        // Keys: positions 0-8 are 1-9, 10 is 0, 11 is delete.
        for (key in listOf(0, 1, 2, 11, 3, 10, 8, 5)) {
            val cell = grid.getChildAt(key)
            assertTrue(cell.isShown)
            grid.performItemClick(cell, key, key.toLong())
        }
        val end = System.currentTimeMillis() + 5_000
        while (password == null && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("124096", password)
    }
}
