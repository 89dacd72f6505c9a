// Stand-in for the Alipay SDK (com.alipay.sdk, not served): a widget that close() closes.
package com.alipay.sdk.widget

interface Widget {
    fun close()
}
