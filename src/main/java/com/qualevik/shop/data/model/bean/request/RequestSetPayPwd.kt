/*
 * Mutable holder pairing a member id with a code and pay password.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestSetPayPwd(
    var member_id:Int = 0,
    var code:String = "",
    var pay_password:String = "",
)
