// Stand-in for the Umeng share SDK (com.umeng.socialize, not served): the platforms the app uses.
package com.umeng.socialize.bean

enum class SHARE_MEDIA {
    /**
     * Umeng's SHARE_MEDIA lists many more platforms; only WEIXIN exists in this stub.
     */
    WEIXIN
}
