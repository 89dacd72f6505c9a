/*
 * Immutable earnings-detail record whose defaults are filled-in sample values rather than empty
 * ones.
 */
package com.qualevik.shop.data.model.bean

data class EarnDetail(
    val order_num: String = "公排回馈-订单号：CF8888",
    val time: String = "2021-10-08 15:44:34",
    val earnMoney: String = "100.00"
)
