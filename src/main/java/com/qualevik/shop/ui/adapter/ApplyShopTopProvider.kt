/*
 * Supplies the item layout that SettleInProviderAdapter uses for entries whose tab is
 * MyTabState.TAB_FIRST.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ApplyShopTopProvider : BaseItemProvider<MyTabState>() {

    override val itemViewType: Int
        get() = MyTabState.TAB_FIRST

    override val layoutId: Int
        get() = R.layout.layout_apply_shop_top

    /**
     * Empty, so the row shows only its static layout content.
     */
    override fun convert(helper: BaseViewHolder, item: MyTabState) {
    }
}
