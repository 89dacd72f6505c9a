/*
 * Mutable feedback record for an order; numeric fields default to zero and strings to empty.
 */
package com.qualevik.shop.data.model.bean

data class FeedBackEntity(
    var create_time: String = "",
    var feedback: String = "",
    var id: Int = 0,
    var member_name: String = "",
    var order_type: Int = 0,
    var ordersn: String = "",
    var queue_id: Int = 0,
)
