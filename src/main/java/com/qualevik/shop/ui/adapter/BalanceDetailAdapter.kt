/*
 * Binds each balance-change record into an earnings row. The data-binding layout receives the
 * whole record through its balanceDetails variable. The amount text is then set by hand, with a
 * sign chosen from the record type.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.data.model.bean.BalanceDetails
import com.qualevik.shop.databinding.ItemLayoutEarnDetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import java.math.BigDecimal

class BalanceDetailAdapter:BaseQuickAdapter<BalanceDetails,BaseDataBindingHolder<ItemLayoutEarnDetailBinding>>(
    R.layout.item_layout_earn_detail){
    override fun convert(
        holder: BaseDataBindingHolder<ItemLayoutEarnDetailBinding>,
        item: BalanceDetails
    ) {
        holder.dataBinding?.apply {
            //与xml的variable的name一致
            balanceDetails=item
            //刷新数据
            executePendingBindings()
        }
           // Types 4 and 9 get a minus sign and every other type gets a plus. The amount goes
           // through BigDecimal and moneyFormat in the same way for every type.
           val money  = when (item.type) {
                4->
                    "-"+moneyFormat.format(BigDecimal(item.balance_change))

                9-> "-"+moneyFormat.format(BigDecimal(item.balance_change))
                else-> "+"+moneyFormat.format(BigDecimal(item.balance_change))
            }

        holder.setText(R.id.earn_money,money)
    }
}
