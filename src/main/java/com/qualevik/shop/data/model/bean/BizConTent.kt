/*
 * Holds four order fields as mutable strings, each defaulting to empty.
 */
package com.qualevik.shop.data.model.bean

data class BizConTent(
    var product_code:String = "",
    var out_trade_no :String = "",
    var total_amount:String = "",
    var subject:String = ""
)
