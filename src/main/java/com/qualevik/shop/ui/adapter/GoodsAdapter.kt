/*
 * Shows a goods card with title, price and a rounded image loaded by Glide. Tapping any card only
 * shows a toast saying the feature is in development.
 */
package com.qualevik.shop.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.qualevik.shop.R
import com.qualevik.shop.app.util.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class GoodsAdapter : BaseQuickAdapter<Goods, BaseViewHolder>(R.layout.layout_goods) {
    override fun convert(holder: BaseViewHolder, item: Goods) {
        holder.setText(R.id.tv_name, item.desTitle)
        holder.setText(R.id.tv_price,"¥"+item.price)
        val imgView = holder.getView<ImageView>(R.id.iv_goods)
        // Glide shows ic_empty while the icon loads, and RoundedCorners(15) rounds the image
        // corners by 15 pixels.
        Glide.with(context)
            .load(item.icon)
            .apply(RequestOptions().transform(RoundedCorners(15)))
            .placeholder(R.mipmap.ic_empty)
            .into(imgView)
        holder.itemView.clickNoRepeat {
            showToast("正在开发中...")
        }
    }
}
