/*
 * Shows one invited person per row. The nickname and creation time are set straight on the text
 * views, and the avatar is loaded as a circle through ImageBindingAdapter.
 */
package com.qualevik.shop.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.data.bind.ImageBindingAdapter
import com.qualevik.shop.data.model.bean.InvitePeople
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class InviteAdapter:BaseQuickAdapter<InvitePeople,BaseViewHolder>(R.layout.item_layout_invite) {
    override fun convert(holder: BaseViewHolder, item: InvitePeople) {
        holder.getView<TextView>(R.id.tv_name).text=item.nickname
        holder.getView<TextView>(R.id.tv_time).text=item.create_time
        val headImg = holder.getView<ImageView>(R.id.iv_head)
        // This is the same circle loader that the distribution list uses for avatars.
        ImageBindingAdapter.loadCircleImage(headImg,item.avatar)

    }
}
