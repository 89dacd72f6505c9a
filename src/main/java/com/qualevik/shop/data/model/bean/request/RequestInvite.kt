/*
 * Has the same paging defaults as RequestBalanceDetails, plus getlevel, which defaults to 0.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestInvite(
    var member_id: Int = 0,
    var getlevel: Int = 0,
    var page: Int = 1, // 1
    var limit: Int = 10,
    var sort: Int = 0 // 0
)
