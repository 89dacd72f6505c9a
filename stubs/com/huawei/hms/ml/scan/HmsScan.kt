// Stand-in for HMS ScanKit (com.huawei.hms, not served): a code read from an image.
package com.huawei.hms.ml.scan

class HmsScan(val originalValue: String)
