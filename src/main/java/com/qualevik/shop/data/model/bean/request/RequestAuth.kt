/*
 * Holds member_id, realname and idcard_number alongside two image strings, all as mutable fields.
 */
package com.qualevik.shop.data.model.bean.request

/**
 * Every parameter has a default, so a no-argument constructor also exists.
 */
data class RequestAuth(
    var member_id: Int = 0,
    var realname: String = "",
    var idcard_number: String = "",
    var hand_idcardface: String = "", // 手持身份证正面
    var hand_idcardback: String = "" // 手持身份证反面
)
