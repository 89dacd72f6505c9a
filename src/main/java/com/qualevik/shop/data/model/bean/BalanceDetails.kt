/*
 * Mutable record of one balance change; type defaults to 4, the rest to empty strings.
 */
package com.qualevik.shop.data.model.bean

data class BalanceDetails(
    var create_time: String = "",
    var balance_change: String = "",
    var order_sn: String = "",
    var type: Int = 4
)
