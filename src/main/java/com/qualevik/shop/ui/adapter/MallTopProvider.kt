/*
 * Binds the home-page top row: the banner carousel and the grid of category entries, both from the
 * item's topInfo.
 */
package com.qualevik.shop.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualevik.shop.R
import com.youth.banner.Banner
import com.youth.banner.indicator.CircleIndicator

/**
 * 用于控制商城首页的RV显示
 */
class MallTopProvider : BaseItemProvider<MallItem>() {
    /**
     * Only items of type TAB_DEFAULT are bound by this provider.
     */
    override val itemViewType: Int get() {
        return MallItem.TYPE_DEFAULT
    }

    override val layoutId: Int get() {
        return R.layout.layout_mall_top
    }

    override fun convert(helper: BaseViewHolder, item: MallItem) {
        // Each bind builds a new banner adapter and grid adapter.
        val banner = helper.getView<Banner<BannerData, MyBannerAdapter>>(R.id.banner)
        val rvGrid = helper.getView<RecyclerView>(R.id.rv_grid)
        //初始化banner
        banner.setAdapter(MyBannerAdapter(item.topInfo.banners))
            .setIndicator(
                CircleIndicator(context)
            )

        //初始化grid
        val gridAdapter = GridAdapter()
        // toMutableList copies the grids, so the adapter gets its own list.
        gridAdapter.setNewInstance(item.topInfo.grids.toMutableList())
        rvGrid.adapter = gridAdapter
    }




}
