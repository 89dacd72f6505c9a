// Stand-in for HMS ScanKit (com.huawei.hms, not served): the code types.
package com.huawei.hms.ml.scan

object HmsScanBase {
    const val QRCODE_SCAN_TYPE = 1
}
