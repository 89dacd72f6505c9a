/*
 * Binds each EarnDetail into a data-binding row for item_layout_settle_detail by setting the
 * binding's earnDetail variable and applying it at once.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.qualevik.shop.data.model.bean.EarnDetail
import com.qualevik.shop.databinding.ItemLayoutSettleDetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class WaitSettleAdapter :
    BaseQuickAdapter<EarnDetail, BaseDataBindingHolder<ItemLayoutSettleDetailBinding>>(R.layout.item_layout_settle_detail) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemLayoutSettleDetailBinding>,
        item: EarnDetail
    ) {
        // If the holder has no binding, the row is left unbound.
        holder.dataBinding?.run {
            earnDetail = item
            // Applies the new variable now, so the row is correct before it is drawn.
            executePendingBindings()
        }
    }
}
