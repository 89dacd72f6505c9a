/*
 * Holds the fields of an Alipay request, each mutable and defaulting to empty, so an instance can
 * be built without arguments.
 */
package com.qualevik.shop.data.model.bean

data class AlipayInfo(
    var alipay_root_cert_sn: String = "",
    var app_cert_sn: String = "",
    var app_id: String = "",
    var biz_content: BizConTent = BizConTent(),
    var charset: String = "",
    var format: String = "",
    var method: String = "",
    var notify_url: String = "",
    var return_url: String = "",
    var sign: String = "",
    var sign_type: String = "",
    var timestamp: String = "",
    var version: String = ""
)
