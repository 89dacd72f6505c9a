/*
 * Parcelable request data for a shop application, holding shop and applicant details, identity and
 * licence fields and region codes.
 */
package com.qualevik.shop.data.model.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Unlike the other requests, member_id defaults to 1 and shop_type defaults to -1.
 */
@Parcelize
data class RequestApplyShop(
    var member_id: Int = 1,
    var address: String = "",
    var business_license: String = "",
    var city_code: String = "",
    var desc: String = "",
    var district_code: String = "",
    var idcard_back: String = "",
    var idcard_face: String = "",
    var mobile: String = "",
    var province_code: String = "",
    var realname: String = "",
    var shop_type: Int = -1,
    var shopname: String = ""
) : Parcelable
