/*
 * Carries the WeChat Pay request parameters as strings.
 */
package com.qualevik.shop.data.model.bean

data class WxPayInfo(
    var partnerid: String = "",
    var prepayid: String = "",
    var packagevalue: String = "Sign=WXPay",
    var noncestr: String = "",
    var timestamp: String = "",
    var sign: String = ""
)
