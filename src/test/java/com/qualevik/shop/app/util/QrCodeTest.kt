package com.qualevik.shop.app.util

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The receive-money and invite codes: a QR code shown by showQrCode reads back as its text. */
@RunWith(RobolectricTestRunner::class)
class QrCodeTest {

    @Test
    fun aShownQrCodeDecodesBackToItsText() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
        for ((text, logo) in listOf("https://pay.example/p?shop_member_id=12&shopname=茶馆" to false,
            "https://invite.example/i?id=7" to true)) {
            val view = ImageView(activity)
            showQrCode(activity, text, view, showLogo = logo)
            val end = System.currentTimeMillis() + 10_000
            while (view.drawable == null && System.currentTimeMillis() < end) {
                Thread.sleep(10)
                shadowOf(Looper.getMainLooper()).idle()
            }
            val bitmap = (view.drawable as BitmapDrawable).bitmap
            assertEquals(text, ScanUtil.decodeWithBitmap(activity, bitmap, options)[0].originalValue)
        }
    }
}
