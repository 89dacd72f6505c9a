package com.qualevik.shop.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * 二维码实体类
 */
@Parcelize
data class QrCode(
    var qrlink: String=""
) : Parcelable
