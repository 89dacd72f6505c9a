/*
 * Holds a mutable, flat record of strings, one Double amount and two Int codes.
 */
package com.qualevik.shop.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, and any field left out at construction defaults to an
 * empty string, 0.0 or 0.
 */
@Parcelize
data class ApplyAgentResponse(
    var address: String = "",
    var fail_reason: String = "",
    var mobile: String = "",
    var realname: String = "",
    var investment: Double = 0.00,
    var status: Int = 0,
    var type: Int = 0,
    var province_code: String = "",
    var city_code: String = "",
    var district_code: String = ""
) : Parcelable
