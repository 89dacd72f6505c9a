/*
 * Request data for adding a bank card; every field has a default.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestAddBankCard(
    var member_id: Int = 0,
    var card_number: String = "",
    var theri_bank: String = "工商银行", // 工商银行
)
