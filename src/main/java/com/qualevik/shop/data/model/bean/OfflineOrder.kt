/*
 * Parcelable data class for one order record, with a default for every field so a no-argument
 * instance can be built.
 */
package com.qualevik.shop.data.model.bean

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class OfflineOrder(var crate_time: String="2021-10-19 22:22:22",
                        var feedback: Double=10.0,
                        var member_name: String="测试用户",
                        var order_sn: String="SN202110192131092233531",
                        var order_title: String="火锅店海底捞",
                        var price: String="1000",
                        var shop_avatar:String="",
                        var shop_name: String="火锅店",
                        var status: Int=0):Parcelable
