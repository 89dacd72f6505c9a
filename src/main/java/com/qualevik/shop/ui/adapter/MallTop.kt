package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R

/**
 * 首页top布局数据结构
 */
data class MallTop(
    val banners: List<BannerData> = listOf(
        BannerData(R.mipmap.banner_1),
        BannerData(R.mipmap.banner_1),
        BannerData(R.mipmap.banner_1)
    ),
    val grids: List<GridItem> = listOf(
        GridItem("普洱名茶", R.mipmap.ic_grid01),
        GridItem("中外名酒", R.mipmap.ic_grid02),
        GridItem("美容护肤", R.mipmap.ic_grid03),
        GridItem("保健用品", R.mipmap.ic_grid04),
        GridItem("日常百货", R.mipmap.ic_grid05)
    )
)
