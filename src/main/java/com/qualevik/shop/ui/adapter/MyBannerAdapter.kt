/*
 * Feeds the banner with full-size, center-cropped ImageViews built in code, one per BannerData,
 * each showing a local drawable resource. Tapping any slide only shows an in-development toast.
 */
package com.qualevik.shop.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.qualevik.shop.app.util.showToast
import com.youth.banner.adapter.BannerAdapter
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MyBannerAdapter(data: List<BannerData>) : BannerAdapter<BannerData, MyBannerAdapter.BannerViewHolder>(data) {

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        // parent is forced non-null, so creating a holder without a parent throws.
        val imageView =ImageView(parent!!.context)
        imageView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder, data: BannerData, position: Int, size: Int) {
        //与布局中的Item控件无关，加载Banner数据的view
        holder.imageView.setImageResource(data.iconValue)
        holder.itemView.clickNoRepeat {
            showToast("正在开发中...")
        }
    }

    /**
     * The holder uses the ImageView itself as its item view, so onBindView sets the resource
     * without a view lookup.
     */
    class BannerViewHolder(val imageView:ImageView):RecyclerView.ViewHolder(imageView){

    }
}
