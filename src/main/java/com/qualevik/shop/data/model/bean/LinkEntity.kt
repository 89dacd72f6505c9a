/*
 * Wraps a single link string.
 */
package com.qualevik.shop.data.model.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable implementation, so instances can be passed in a Bundle.
 */
@Parcelize
data class LinkEntity(
    var link:String =""
) : Parcelable
