// Stand-in for HMS ScanKit (com.huawei.hms, not served): how ScanUtil.buildBitmap draws a code.
package com.huawei.hms.ml.scan

import android.graphics.Bitmap
import android.graphics.Color

class HmsBuildBitmapOption private constructor(
    internal val margin: Int,
    internal val color: Int,
    internal val backgroundColor: Int,
    internal val logo: Bitmap?
) {
    class Creator {
        private var margin = 1
        private var color = Color.BLACK
        private var backgroundColor = Color.WHITE
        private var logo: Bitmap? = null

        fun setBitmapMargin(margin: Int) = apply { this.margin = margin }

        fun setBitmapColor(color: Int) = apply { this.color = color }

        fun setBitmapBackgroundColor(color: Int) = apply { backgroundColor = color }

        /** A logo drawn in the middle of a QR code. */
        fun setQRLogoBitmap(logo: Bitmap) = apply { this.logo = logo }

        fun create() = HmsBuildBitmapOption(margin, color, backgroundColor, logo)
    }
}
