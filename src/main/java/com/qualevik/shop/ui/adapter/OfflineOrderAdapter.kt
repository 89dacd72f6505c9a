/*
 * Fills one offline-order row per OfflineOrder, writing labelled title, amount, feedback, order
 * number and time text and loading the shop avatar as a circle. Money values are converted to
 * BigDecimal and formatted with the shared moneyFormat.
 */
package com.qualevik.shop.ui.adapter

import android.widget.ImageView
import com.qualevik.shop.R
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.data.bind.ImageBindingAdapter
import com.qualevik.shop.data.model.bean.OfflineOrder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import java.math.BigDecimal

class OfflineOrderAdapter : BaseQuickAdapter<OfflineOrder,BaseViewHolder>(R.layout.item_layout_offline_order) {

    override fun convert(holder: BaseViewHolder, item: OfflineOrder) {
        holder.setText(R.id.pay_type,item.order_title)
        holder.setText(R.id.tv_storeName,"商家名称：${item.order_title}")
        holder.setText(R.id.tv_amount,"支付金额：¥${moneyFormat.format(BigDecimal(item.price))}")
        // Going through toString means a Double feedback such as 0.1 becomes BigDecimal 0.1, not
        // its long binary expansion.
        holder.setText(R.id.tv_feedback,"回馈金额：¥${moneyFormat.format(BigDecimal(item.feedback.toString()))}")
        holder.setText(R.id.tv_ordersn,"支付单号：${item.order_sn}")
        holder.setText(R.id.tv_time,"支付时间：${item.crate_time}")
        val ivHead = holder.getView<ImageView>(R.id.iv_head)
        // Avatar loading is delegated to ImageBindingAdapter using the holder's head view.
        ImageBindingAdapter.loadCircleImage(ivHead,item.shop_avatar)
    }
}
