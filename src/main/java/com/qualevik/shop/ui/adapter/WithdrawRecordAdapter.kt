/*
 * Binds each WithdrawRecord into a data-binding row for item_layout_withdraw by setting the
 * binding's withdrawRecord variable and applying it at once.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.qualevik.shop.data.model.bean.WithdrawRecord
import com.qualevik.shop.databinding.ItemLayoutWithdrawBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class WithdrawRecordAdapter :
    BaseQuickAdapter<WithdrawRecord, BaseDataBindingHolder<ItemLayoutWithdrawBinding>>(R.layout.item_layout_withdraw) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemLayoutWithdrawBinding>,
        item: WithdrawRecord
    ) {
        // If the holder has no binding, the row is left unbound.
        holder.dataBinding?.run {
            withdrawRecord = item
            // Applies the new variable now, so the row is correct before it is drawn.
            executePendingBindings()
        }
    }
}
