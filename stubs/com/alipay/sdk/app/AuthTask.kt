// Stand-in for the Alipay SDK (com.alipay.sdk, not served), a plain stand-in for Alipay sign-in:
// authV2 answers as Alipay's result map does, authorized ("9000"), for the Alipay account signed
// in on this device (deviceUserId).
package com.alipay.sdk.app

import android.app.Activity
import java.util.UUID

class AuthTask(activity: Activity) {

    fun authV2(authInfo: String, isShowLoading: Boolean): Map<String, String> {
        val authCode = UUID.randomUUID().toString().replace("-", "")
        return mapOf(
            "resultStatus" to "9000",
            "result" to "success=true&auth_code=$authCode&result_code=200&user_id=$deviceUserId",
            "memo" to ""
        )
    }

    companion object {
        /** The user id of the Alipay account signed in on this device. */
        const val deviceUserId = "2088000000000001"
    }
}
