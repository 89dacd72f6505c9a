// Stand-in for the Alipay SDK (com.alipay.sdk, not served): a widget that c() closes.
package com.alipay.sdk.widget

interface e_2 {
    fun c()
}
