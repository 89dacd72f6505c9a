/*
 * Mutable order query parameters; paging defaults to page 1 with ten items.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestOrder(
    var member_id:Int = 0,
    var page:Int = 1,
    var limit:Int = 10,
    var sort:Int = 0,
    var status:Int = 0,
)
