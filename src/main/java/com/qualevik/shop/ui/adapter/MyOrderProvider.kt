/*
 * Supplies the order-section layout for MyProfileItem rows of type TAB_THIRD; binding sets nothing
 * from the item.
 */
package com.qualevik.shop.ui.adapter

import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualevik.shop.R

class MyOrderProvider: BaseItemProvider<MyProfileItem>() {
    override val itemViewType: Int get() {
        return MyProfileItem.TAB_THIRD
    }

    override val layoutId: Int get() {
        return R.layout.layout_my_order
    }

    override fun convert(helper: BaseViewHolder, item: MyProfileItem) {

    }
}
