/*
 * Mutable identity record with a status code and fail_reason, all defaulted.
 */
package com.qualevik.shop.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AuthStatus(
    var fail_reason: String = "",
    var hand_idcardback: String = "",
    var hand_idcardface: String = "",
    var idcard_number: String = "",
    var realname: String = "",
    var status: Int = 0
) : Parcelable
