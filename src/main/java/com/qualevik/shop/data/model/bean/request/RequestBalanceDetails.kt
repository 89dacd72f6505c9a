/*
 * Carries member_id plus paging fields, starting at page 1 with limit 10.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestBalanceDetails(
    var member_id: Int = 0,
    var page: Int = 1, // 1
    var limit: Int = 10,
    var sort: Int = 0 // 0
)
