/*
 * Draws a mall section for items of type TYPE_GOODS: a category title and subtitle above a nested
 * two-column goods list. Each bind builds a fresh GoodsAdapter filled with that item's goods.
 * Because of this, a recycled row never keeps the previous section's goods.
 */
package com.qualevik.shop.ui.adapter

import androidx.recyclerview.widget.RecyclerView
import com.qualevik.shop.R
import com.qualevik.shop.app.util.showToast
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MidProvider : BaseItemProvider<MallItem>() {
    override val itemViewType: Int
        get() = MallItem.TYPE_GOODS
    override val layoutId: Int
        get() = R.layout.layout_mall_goods

    override fun convert(helper: BaseViewHolder, item: MallItem) {
        helper.setText(R.id.tv_cate, item.midInfo.title)
        helper.setText(R.id.tv_more, item.midInfo.subTitle)
        val rvGoods = helper.getView<RecyclerView>(R.id.rv_goods)
        // This is a spacing decoration for a two-column goods grid, added on the first bind only.
        val decoration = GridSpacingItemDecoration(2, 15, true)
        // A recycled row keeps its existing decoration, so this check stops the spacing from
        // stacking up on each rebind.
        if (rvGoods.itemDecorationCount == 0) rvGoods.addItemDecoration(decoration)
        val goodsAdapter = GoodsAdapter()
        goodsAdapter.setNewInstance(item.midInfo.goods)
        rvGoods.adapter = goodsAdapter
        helper.itemView.clickNoRepeat {
            showToast("正在开发中...")
        }
    }
}
