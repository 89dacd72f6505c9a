/*
 * Fills one queue row per PlatoonEntity: an order label prefixed by payment kind, the formatted
 * pay amount, a status label, the plan percentage, creation time and queue type.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.data.model.bean.PlatoonEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PlatoonAdapter : BaseQuickAdapter<PlatoonEntity, BaseViewHolder>(R.layout.item_layout_platoon){

    override fun convert(holder: BaseViewHolder, item: PlatoonEntity) {
        // order_type 0 takes the online prefix; every other value, including unknown ones, takes
        // the offline prefix.
        holder.setText(R.id.order_id,if(item.order_type == 0) "线上支付订单" + item.ordersn else "线下支付订单" + item.ordersn)
        holder.setText(R.id.tv_amount,moneyFormat.format(item.pay_number.toDouble()))
        // Status 0, 1 and 2 each have their own label; any other value falls to the last label.
        val statusText = when(item.status){
            0 -> "排队中"
            1 -> "回馈中"
            2 -> "回馈失效"
            else -> "回馈完成"
        }

        holder.setText(R.id.feed_status,statusText)
        // plan is shown as a percentage, so a plan of 30 displays as "30%".
        holder.setText(R.id.tv_feed,item.plan.toString() + "%")
        holder.setText(R.id.tv_time,item.create_time)
        holder.setText(R.id.feed_type,item.queue_type)
    }
}
