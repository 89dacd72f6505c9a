// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the answer to a sign-in
// (getPlatformInfo) request.
package com.umeng.socialize

import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Only onComplete is declared; Umeng's UMAuthListener also has onStart, onError and onCancel.
 */
interface UMAuthListener {
    fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>)
}
