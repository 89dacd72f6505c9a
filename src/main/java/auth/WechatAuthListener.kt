/*
 * Only a completed authorisation is handled: the reply's "code" goes to the event ViewModel's
 * wechatCode, and a reply without one posts nothing.
 */
package auth

import com.qualevik.shop.app.getEventViewModel
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Hands the code of a WeChat sign-in on to the screens waiting for it (the WeChat-code event).
 */
class WechatAuthListener : UMAuthListener {

    override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
        data["code"]?.let { getEventViewModel().wechatCode.postValue(it) }
    }
}
