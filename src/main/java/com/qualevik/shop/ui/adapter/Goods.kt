/*
 * Describes one goods entry by image resource, price and title, each defaulted.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R

data class Goods(
    val icon: Int = R.mipmap.ic_empty,
    val price: Double = 500.0,
    val desTitle: String = "雅诗兰黛面膜",
)
