/*
 * Holds one banner image resource id, defaulting to R.mipmap.ic_empty.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R

data class BannerData(
    val iconValue: Int = R.mipmap.ic_empty
)
