package com.qualevik.shop.data.model.bean

/**
 * 会员余额的数据类
 * @property frost_balance String 可提现的余额
 * @property deposit_balance String 提现未处理完的余额
 * @property balance String
 * @constructor
 */
data class BalanceInfo(
    val balance: String = "",
    val frost_balance: String = "",
    val deposit_balance: String = ""
)
