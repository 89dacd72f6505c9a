/*
 * Mutable payment parameters whose type defaults to 1 and pay_type to 2.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestPayInfo(
    var member_id:Int = 0,
    var order_title:String = "",
    var amount:Double = 0.0,
    var type:Int = 1,
    var shop_id:Int = 0,
    var pay_type:Int = 2,
)
