package com.qualevik.shop.data.model.bean

/**
 * 回馈单通知
 */
data class FeedBackNotify(
    val type: Int = 1,
    val num: String = "50.00"
)
