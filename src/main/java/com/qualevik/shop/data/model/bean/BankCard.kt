package com.qualevik.shop.data.model.bean

/**
 * 银行卡信息
 * @property id Int 银行单号
 * @property card_number String 银行卡号
 * @property theri_bank String 银行名称
 * @property create_time String 创建时间
 * @property is_default Int
 *
 * @constructor
 */
data class BankCard(
    val id: Int = 0,
    val card_number : String = "6222123423451243522",
    val create_time : String = "",
    var is_default: Int = 0,
    val theri_bank: String = "工商银行"

)
