/*
 * Shows each feedback entry as a plus-signed formatted amount with its creation time.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.data.model.bean.FeedBackEntity
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class FeedBackAdapter:BaseQuickAdapter<FeedBackEntity,BaseViewHolder>(R.layout.item_layout_feedback) {
    override fun convert(holder: BaseViewHolder, item: FeedBackEntity) {
        // Every amount gets a plus prefix, with no type-based sign as in the balance list.
        holder.setText(R.id.feedback,"+"+moneyFormat.format(item.feedback.toDouble()))
        holder.setText(R.id.tv_time,item.create_time)
    }
}
