/*
 * Mutable paged query parameters, identical in fields and defaults to RequestOrder.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestPlatoon(
    var member_id:Int = 0,
    var page:Int = 1,
    var limit:Int = 10,
    var sort:Int = 0,
    var status:Int = 0,
)
