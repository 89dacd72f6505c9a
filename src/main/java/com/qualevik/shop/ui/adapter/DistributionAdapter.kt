/*
 * Fills an earnings row for one distribution record. The buyer nickname, time, product name,
 * price, earned amount and order number go straight into text views. The buyer avatar and product
 * picture are loaded through ImageBindingAdapter.
 */
package com.qualevik.shop.ui.adapter

import android.widget.ImageView
import com.qualevik.shop.R
import com.qualevik.shop.data.bind.ImageBindingAdapter
import com.qualevik.shop.data.model.bean.Distribution
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class DistributionAdapter:BaseQuickAdapter<Distribution,BaseViewHolder>(R.layout.item_layout_earning) {
    override fun convert(
        holder: BaseViewHolder,
        item: Distribution
    ) {
      holder.setText(R.id.tv_name,item.nickname)
      holder.setText(R.id.tv_time,item.crate_time)
      holder.setText(R.id.tv_productName,item.shop_name)
      holder.setText(R.id.tv_price,item.price)
        holder.setText(R.id.tv_earn,item.feedback)
        holder.setText(R.id.tv_orderNo,item.order_sn)
        val headImg = holder.getView<ImageView>(R.id.iv_head)
        val productImg = holder.getView<ImageView>(R.id.iv_product)
         // The avatar is cropped to a circle. The product image gets rounded corners with a radius
         // argument of 5.
         ImageBindingAdapter.loadCircleImage(headImg,item.member_avatar)
        ImageBindingAdapter.loadRoundImage(productImg,item.shop_avatar,5)
    }
}
