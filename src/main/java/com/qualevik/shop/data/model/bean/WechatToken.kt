/*
 * Holds an access-token response in which every field defaults to empty or zero instead of null.
 */
package com.qualevik.shop.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Generated Parcelable code lets a token pass through a Bundle.
 */
@Parcelize
data class WechatToken(
    val access_token: String = "",
    val expires_in: Int = 0,
    val openid: String = "",
    val refresh_token: String = "",
    val scope: String = "",
    val unionid: String = ""
) : Parcelable
