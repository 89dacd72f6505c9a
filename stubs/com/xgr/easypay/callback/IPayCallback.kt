// Stand-in for EasyPay (com.xgr.easypay, not served): the answer to a payment.
package com.xgr.easypay.callback

interface IPayCallback {
    fun success()
    fun failed(code: Int, message: String?)
    fun cancel()
}
