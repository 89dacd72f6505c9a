package com.qualevik.shop.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * description ：url
 */
@Parcelize
data class UrlEntity(
    var baseUrl: String="",
    var params: HashMap<String,String> = HashMap()
) : Parcelable
