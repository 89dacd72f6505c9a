/*
 * Mutable holder whose three binding flags default to 1 and whose wallet defaults to a bare Any
 * instance.
 */
package com.qualevik.shop.data.model.bean

data class MemberBindInfo(
    var alipay_user_id: String = "",
    var is_bind_alipay: Int = 1,
    var is_bind_mobile: Int = 1,
    var is_bind_wechat: Int = 1,
    var openid: String = "",
    var wallet: Any = Any()
)
