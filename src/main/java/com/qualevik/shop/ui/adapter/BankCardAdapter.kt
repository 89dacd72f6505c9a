/*
 * Lists bank cards with a masked number and a default-card marker, and reports taps on the check
 * and delete icons. setDefaultCard moves the default flag in the in-memory list and redraws every
 * row.
 */
package com.qualevik.shop.ui.adapter

import android.widget.ImageView
import com.qualevik.shop.R
import com.qualevik.shop.app.util.maskBankCard
import com.qualevik.shop.data.model.bean.BankCard
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BankCardAdapter : BaseQuickAdapter<BankCard, BaseViewHolder>(R.layout.item_bank_card) {
    /**
     * Registering these ids sends taps on them to the adapter's child click listener instead of
     * the item click listener.
     */
    init {
        addChildClickViewIds(R.id.iv_check)
        addChildClickViewIds(R.id.iv_delete)
    }

    override fun convert(holder: BaseViewHolder, item: BankCard) {
        holder.setText(R.id.tv_bank_name, item.theri_bank)
        holder.setText(R.id.tv_card_type, "储蓄卡")
        holder.setText(R.id.tv_card_num, maskBankCard(item.card_number))

        val imgDefault = holder.getView<ImageView>(R.id.iv_check)
        val del = holder.getView<ImageView>(R.id.iv_delete)
        // Only is_default == 1 shows the checked icon. setDefaultCard writes 2 on every other
        // card.
        if (item.is_default == 1) {
            imgDefault.setImageResource(R.mipmap.ic_white_checked)
        } else {
            imgDefault.setImageResource(R.mipmap.ic_white_check)
        }
    }

    /**
     * position must be a valid index into data, or the write after the loop throws. Only the local
     * list and the views change.
     */
    fun setDefaultCard(position: Int) {
        val size = data.size
        if (size > 0) {
            for (i in 0 until size) {
                data[i].is_default =2
            }
        }
        data[position].is_default = 1
        notifyDataSetChanged()
    }
}
