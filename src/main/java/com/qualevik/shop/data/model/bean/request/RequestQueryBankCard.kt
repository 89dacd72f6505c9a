/*
 * Mutable paged bank card query; unlike RequestOrder it has no status.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestQueryBankCard(
    var member_id:Int = 0,
    var page:Int = 1,
    var limit:Int = 10,
    var sort:Int = 0
)
