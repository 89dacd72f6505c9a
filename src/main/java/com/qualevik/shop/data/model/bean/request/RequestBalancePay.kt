/*
 * Groups member_id, order_sn, amount, type, shop_id and pay_password for one order.
 */
package com.qualevik.shop.data.model.bean.request

/**
 * Since every parameter has a default, Kotlin also emits a no-argument constructor.
 */
data class RequestBalancePay(
    var member_id: Int = 0,
    var order_sn: String = "",
    var amount: Double = 0.0,
    var type: Int = 1, // 1
    var shop_id: Int = 0,
    var pay_password: String = ""
)
