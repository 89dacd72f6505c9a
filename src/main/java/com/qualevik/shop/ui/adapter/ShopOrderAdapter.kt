/*
 * Declares the shop-order row adapter over item_layout_shop_order.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.qualevik.shop.data.model.bean.ShopOrder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ShopOrderAdapter : BaseQuickAdapter<ShopOrder,BaseViewHolder>(R.layout.item_layout_shop_order) {

    /**
     * Binds no order fields, so rows show only layout content.
     */
    override fun convert(holder: BaseViewHolder, item: ShopOrder) {
    }
}
