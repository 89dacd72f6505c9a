// Stand-in for HMS ScanKit (com.huawei.hms, not served): how ScanUtil.decodeWithBitmap reads an
// image; photo mode (a single still picture) reads harder.
package com.huawei.hms.ml.scan

class HmsScanAnalyzerOptions private constructor(internal val photoMode: Boolean) {
    class Creator {
        private var photoMode = false

        fun setPhotoMode(photoMode: Boolean) = apply { this.photoMode = photoMode }

        fun create() = HmsScanAnalyzerOptions(photoMode)
    }
}
