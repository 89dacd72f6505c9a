package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R

/**
 * With no arguments, this yields a placeholder entry with the person icon.
 */
data class GridItem(
    val name: String = "雅士利酸奶",
    val icon: Int = R.mipmap.ic_person
)
