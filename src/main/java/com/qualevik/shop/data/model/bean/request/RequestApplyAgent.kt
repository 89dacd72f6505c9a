/*
 * Parcelable request data for an agent application, holding applicant contact details, an
 * investment amount kept as a string, a type and region codes.
 */
package com.qualevik.shop.data.model.bean.request

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RequestApplyAgent(
    var member_id: Int = 0,
    var realname: String = "",
    var mobile: String = "",
    var investment: String = "0.00",
    var address: String = "",
    var type: Int = 0,
    var province_code: String = "",
    var city_code: String = "",
    var district_code: String = "",

    ) : Parcelable
