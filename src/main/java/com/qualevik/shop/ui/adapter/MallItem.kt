/*
 * Holds one home-page row: its type plus the top and middle section data.
 */
package com.qualevik.shop.ui.adapter

/**
 * 用于控制商城首页的RV显示
 */
class MallItem(
    val topInfo: MallTop = MallTop(),
    val midInfo: MallMid = MallMid(),
    val type: Int = TYPE_DEFAULT
) {
    companion object {
        const val TYPE_DEFAULT = 1
        const val TYPE_GOODS = 2
    }
}
