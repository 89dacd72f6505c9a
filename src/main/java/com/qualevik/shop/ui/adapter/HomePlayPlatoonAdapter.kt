/*
 * Renders each queue entry as a congratulation line. It shows the member name, the formatted
 * feedback amount, a fixed fed-back status, the plan percentage, the time and the queue type.
 */
package com.qualevik.shop.ui.adapter

import com.blankj.utilcode.util.RegexUtils
import com.qualevik.shop.R
import com.qualevik.shop.app.util.maskPhone
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.data.model.bean.PlatoonEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class HomePlayPlatoonAdapter : BaseQuickAdapter<PlatoonEntity, BaseViewHolder>(R.layout.item_layout_platoon) {
    override fun convert(holder: BaseViewHolder, item: PlatoonEntity) {
        // maskPhone is applied only when RegexUtils.isMobileExact accepts member_name. Otherwise the name is shown
        // unchanged.
        val realName=if(RegexUtils.isMobileExact(item.member_name)){
            maskPhone(item.member_name)
        }else{
            item.member_name
        }
        // The name goes into a fixed template, so masked numbers and plain names share the same
        // surrounding text.
        holder.setText(R.id.tv_orderNo, "恭喜${realName}收到")
        holder.setText(R.id.tv_amount, moneyFormat.format(item.feedback.toDouble()).toString())
        holder.setText(R.id.feed_status, "已回馈")
        // plan is shown as a percentage as-is, e.g. 50.0 becomes "50.0%".
        holder.setText(R.id.feed_num, (item.plan.toString() + "%"))
        holder.setText(R.id.tv_time, item.create_time)
        holder.setText(R.id.feed_type, item.queue_type)

    }
}
