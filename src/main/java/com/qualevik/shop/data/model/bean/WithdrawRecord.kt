/*
 * Describes one withdrawal entry as mutable string fields.
 */
package com.qualevik.shop.data.model.bean

data class WithdrawRecord(
    var create_time: String = "2021-10-18 22:22:33",
    var figure: String = "",
    var member_name: String = "",
    var ordersn: String = "",
    var status: String = "",
    var type: String = ""
)
