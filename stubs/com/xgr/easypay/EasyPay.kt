// Stand-in for EasyPay (com.xgr.easypay, not served), a plain billing stand-in: pay() records the
// pay info and answers unpaid (failed) on the main thread, unless a test's own call has set
// nextAnswer, which then answers that one payment only.
package com.xgr.easypay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.xgr.easypay.callback.IPayCallback
import java.util.Collections

/** A payment channel (WeChat, Alipay) taking pay info of type T. */
interface IPayStrategy<T>

object EasyPay {

    enum class Answer { FAILED, CANCELLED, PAID }

    /** The answer to the next pay() only; it falls back to FAILED when that payment is answered. */
    @JvmStatic
    var nextAnswer = Answer.FAILED

    /** The pay info of every pay() call, oldest first. */
    @JvmStatic
    val payments: MutableList<Any?> = Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun <T> pay(strategy: IPayStrategy<T>, activity: Activity, payInfo: T, callback: IPayCallback) {
        payments += payInfo
        val answer = nextAnswer
        nextAnswer = Answer.FAILED
        Handler(Looper.getMainLooper()).post {
            when (answer) {
                Answer.PAID -> callback.success()
                Answer.CANCELLED -> callback.cancel()
                Answer.FAILED -> callback.failed(-1, "未支付")
            }
        }
    }
}
