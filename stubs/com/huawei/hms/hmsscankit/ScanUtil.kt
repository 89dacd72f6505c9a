// Stand-in for HMS ScanKit (com.huawei.hms, not served): QR codes built and codes read through
// ZXing.
package com.huawei.hms.hmsscankit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import com.huawei.hms.ml.scan.HmsBuildBitmapOption
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.huawei.hms.ml.scan.HmsScanBase

object ScanUtil {

    /** A width x height QR code of content; a logo takes the middle fifth, so it is built robust. */
    @JvmStatic
    fun buildBitmap(content: String, type: Int, width: Int, height: Int, option: HmsBuildBitmapOption): Bitmap {
        require(type == HmsScanBase.QRCODE_SCAN_TYPE) { "only QR codes are built" }
        val hints = mutableMapOf<EncodeHintType, Any>(
            EncodeHintType.MARGIN to option.margin,
            EncodeHintType.CHARACTER_SET to "UTF-8"
        )
        if (option.logo != null) hints[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
        val matrix = QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints)
        val pixels = IntArray(width * height) {
            if (matrix[it % width, it / width]) option.color else option.backgroundColor
        }
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        option.logo?.let {
            val side = minOf(width, height) / 5f
            val box = RectF((width - side) / 2, (height - side) / 2, (width + side) / 2, (height + side) / 2)
            Canvas(bitmap).drawBitmap(it, null, box, null)
        }
        return bitmap
    }

    /** The code read from the bitmap, or none; failing a search, the bitmap is read as a bare code. */
    @JvmStatic
    fun decodeWithBitmap(context: Context, bitmap: Bitmap, options: HmsScanAnalyzerOptions): Array<HmsScan> {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        val hints = if (options.photoMode) mapOf(DecodeHintType.TRY_HARDER to true) else null
        for (tries in listOf(hints, mapOf(DecodeHintType.PURE_BARCODE to true))) {
            try {
                return arrayOf(HmsScan(MultiFormatReader().decode(image, tries).text))
            } catch (e: ReaderException) {
            }
        }
        return emptyArray()
    }
}
