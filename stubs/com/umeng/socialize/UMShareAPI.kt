// Stand-in for the Umeng share SDK (com.umeng.socialize, not served), a plain stand-in for WeChat
// sign-in: getPlatformInfo answers, on the main thread, with a WeChat authorization code
// "<account>:<nonce>" for the WeChat account signed in on this device (deviceAccount), which the
// stand-in WeChat OAuth server maps back to that account.
package com.umeng.socialize

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.umeng.socialize.bean.SHARE_MEDIA
import java.util.UUID

class UMShareAPI private constructor() {

    fun getPlatformInfo(activity: Activity, platform: SHARE_MEDIA, listener: UMAuthListener) {
        val code = deviceAccount + ":" + UUID.randomUUID().toString().replace("-", "")
        Handler(Looper.getMainLooper()).post {
            listener.onComplete(platform, ACTION_GET_PROFILE, mapOf("code" to code))
        }
    }

    companion object {
        private const val ACTION_GET_PROFILE = 2

        /** The WeChat account signed in on this device. */
        private const val deviceAccount = "wechat-user"

        /**
         * A new instance is made on each call and activity is ignored; Umeng's get returns one
         * shared instance.
         */
        @JvmStatic
        fun get(activity: Activity): UMShareAPI = UMShareAPI()
    }
}
