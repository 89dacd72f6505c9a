/*
 * Mutable pair of member and bank card ids, both defaulting to 0.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestSetDefaultBank(
    var member_id:Int = 0,
    var bank_card_id:Int = 0
)
