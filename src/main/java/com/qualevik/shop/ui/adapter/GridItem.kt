/*
 * Pairs a display name with an icon resource id, both defaulted.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R

data class GridItem(
    val nameValue: String = "雅士利酸奶",
    val iconValue: Int = R.mipmap.ic_person
)
