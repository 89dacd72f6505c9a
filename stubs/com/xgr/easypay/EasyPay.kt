// Stand-in for EasyPay (com.xgr.easypay, not served), a plain billing stand-in: pay() records the
// pay info and answers unpaid (failed) on the main thread.
package com.xgr.easypay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.xgr.easypay.callback.IPayCallback
import java.util.Collections

/** A payment channel (WeChat, Alipay) taking pay info of type T. */
interface IPayStrategy<T>

object EasyPay {

    /** The pay info of every pay() call, oldest first. */
    @JvmStatic
    val payments: MutableList<Any?> = Collections.synchronizedList(ArrayList())

    /**
     * Strategy and activity go unused here, while EasyPay's pay() starts the chosen channel's
     * payment.
     */
    @JvmStatic
    fun <T> pay(strategy: IPayStrategy<T>, activity: Activity, payInfo: T, callback: IPayCallback) {
        payments += payInfo
        Handler(Looper.getMainLooper()).post { callback.failed(-1, "未支付") }
    }
}
