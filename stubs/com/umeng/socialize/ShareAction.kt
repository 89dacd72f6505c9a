// Stand-in for the Umeng share SDK (com.umeng.socialize, not served), a plain stand-in for
// sharing to WeChat: share() records the shared web page in `shared`.
package com.umeng.socialize

import android.app.Activity
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMWeb
import java.util.Collections

/**
 * The activity is ignored here, while Umeng's ShareAction uses it to open the share.
 */
class ShareAction(activity: Activity) {

    private var web: UMWeb? = null
    private var platform: SHARE_MEDIA? = null

    fun withMedia(web: UMWeb) = apply { this.web = web }

    fun setPlatform(platform: SHARE_MEDIA) = apply { this.platform = platform }

    fun share() {
        checkNotNull(platform) { "no platform to share to" }
        shared += checkNotNull(web) { "nothing to share" }
    }

    companion object {
        /** Every web page shared, oldest first. */
        @JvmStatic
        val shared: MutableList<UMWeb> = Collections.synchronizedList(ArrayList())
    }
}
