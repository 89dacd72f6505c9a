/*
 * Mutable data holder for one distribution record; every property defaults to an empty string or
 * zero.
 */
package com.qualevik.shop.data.model.bean

data class Distribution(
    var crate_time: String = "",
    var feedback: String = "",
    var member_avatar: String = "",
    var nickname: String = "",
    var order_sn: String = "",
    var price: String = "",
    var shop_avatar: String = "" ,
    var shop_name: String ="",
    var status: Int = 0,
)
