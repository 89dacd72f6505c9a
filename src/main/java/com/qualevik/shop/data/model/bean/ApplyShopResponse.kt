/*
 * Holds a mutable, flat record of strings and two Int codes that can be passed in an Intent or
 * Bundle.
 */
package com.qualevik.shop.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field has a default, so a construction with no arguments gives empty strings and zeros.
 */
@Parcelize
data class ApplyShopResponse(
    var address: String = "",
    var business_license: String = "",
    var city_code: String = "",
    var district_code: String = "",
    var fail_reason: String = "",
    var idcard_back: String = "",
    var idcard_face: String = "",
    var mobile: String = "",
    var province_code: String = "",
    var realname: String = "",
    var shop_type: Int = 0,
    var shopname: String = "",
    var status: Int = 0
) : Parcelable
