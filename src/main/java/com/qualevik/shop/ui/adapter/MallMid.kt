/*
 * Middle-section data: heading texts and a mutable goods list, empty by default.
 */
package com.qualevik.shop.ui.adapter

data class MallMid(
    val title: String = "礼品推荐",
    val subTitle: String = "回馈兑换",
    val goods: MutableList<Goods> = mutableListOf()
)
