// Stand-in for EasyPay's WeChat pay channel (com.xgr.wechatpay, not served).
package com.xgr.wechatpay.wxpay

import com.xgr.easypay.IPayStrategy

class WXPay private constructor() : IPayStrategy<WXPayInfoImpli> {
    companion object {
        private val instance = WXPay()

        @JvmStatic
        fun getInstance(): WXPay = instance
    }
}
