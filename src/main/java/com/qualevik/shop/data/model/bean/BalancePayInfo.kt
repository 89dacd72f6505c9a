package com.qualevik.shop.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 余额订单信息
 *
 * @property order_sn String
 * @property price Double
 * @property order_title String
 * @property pay_type Int
 * @property member_id String
 * @property shop_id String
 * @constructor
 */
@Parcelize
data class BalancePayInfo(
    val order_sn: String = "",
    val price: Double = 0.0,
    val order_title: String= "",
    val pay_type: Int = 13,
    val member_id: String = "139",
    val shop_id: String = "7"
):Parcelable
