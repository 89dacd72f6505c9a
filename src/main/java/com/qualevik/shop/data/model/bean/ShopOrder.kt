package com.qualevik.shop.data.model.bean

/**
 * description ：商家的订单
 */
data class ShopOrder(
    var name: String = "张飞",
    var product_name: String = "面膜面膜面膜",
    var price: String = "¥199.00",
    var earn: String = "¥19.00",
    var orderNum: String = "",
)
