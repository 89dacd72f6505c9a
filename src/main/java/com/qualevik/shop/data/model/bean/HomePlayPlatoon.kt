/*
 * Holds one queue entry: order and payment numbers, member name, plan and feedback.
 */
package com.qualevik.shop.data.model.bean

data class HomePlayPlatoon(
    var create_time: String = "",
    var feedback: String = "",
    var id: Int = 0,
    var member_name: String = "",
    var ordersn: String = "",
    var pay_number: String = "",
    var plan: Int = 0,
    var queue_type: String = ""
)
