/*
 * Has RequestBalanceDetails' member_id and paging defaults, plus status, which defaults to 1.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestDistribution(
    var member_id: Int = 0,
    var page: Int = 1, // 1
    var limit: Int = 10,
    var sort: Int = 0, // 0
    var status: Int = 1
)
