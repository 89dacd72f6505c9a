/*
 * Mutable record of name, phone, amount, area and proxy type.
 */
package com.qualevik.shop.ui.adapter

data class ProxyEntity(
    var name: String = "",
    var phone: String = "",
    var amountMoney: String = "",
    var area: String = "",
    var proxyType: Int = 0

)
