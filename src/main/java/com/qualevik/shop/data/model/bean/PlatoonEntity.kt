/*
 * Immutable Parcelable record of one queue entry: every property is a val with a default, so
 * changed values come through copy().
 */
package com.qualevik.shop.data.model.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * feedback and pay_number are Strings while plan is a Double, so callers must parse those two
 * before any arithmetic.
 */
@Parcelize
data class PlatoonEntity(
    val create_time: String = "2021-10-30 12:23",
    val feedback: String = "0.01",
    val id: Int = 0,
    val member_name: String = "测试用户",
    val level: Int = 0,
    val pay_number: String = "220.0",
    val plan: Double = 10.0,
    val queue_number: Int = 0,
    val ordersn:String="cf1232432432423",
    val order_type:Int=0,
    val queue_type: String = "",
    val status: Int = 0
) : Parcelable
