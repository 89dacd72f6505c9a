// Stand-in for the Alipay SDK (com.alipay.sdk, not served), a plain stand-in for Alipay sign-in:
// authV2 answers with the user id of the Alipay account signed in on this device (deviceUserId),
// in the "result" entry where its callers read it; an empty result when the user backs out of it.
package com.alipay.sdk.app

import android.app.Activity

class AuthTask(activity: Activity) {

    fun authV2(authInfo: String, isShowLoading: Boolean): Map<String, String> =
        mapOf("result" to if (userCancels) "" else "user_id=$deviceUserId")

    companion object {
        /** The user id of the Alipay account signed in on this device. */
        const val deviceUserId = "2088000000000001"

        /** Whether the user backs out of Alipay's sign-in page; only a test's own call sets it. */
        var userCancels = false
    }
}
