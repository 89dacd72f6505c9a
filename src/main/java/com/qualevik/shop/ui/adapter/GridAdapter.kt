package com.qualevik.shop.ui.adapter

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.blankj.utilcode.util.ScreenUtils.getScreenWidth
import com.qualevik.shop.R
import com.qualevik.shop.app.util.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.tools.ScreenUtils
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class GridAdapter : BaseQuickAdapter<GridItem, BaseViewHolder>(R.layout.item_layout_grid) {
    override fun convert(holder: BaseViewHolder, item: GridItem) {
        holder.setText(R.id.tv_grid, item.nameValue)
        val imgView = holder.getView<ImageView>(R.id.iv_grid)
        imgView.setImageResource(item.iconValue)
        holder.itemView.clickNoRepeat {
            showToast("正在开发中...")
        }
        // The width is divided evenly by the item count. For example, 4 items each get a quarter
        // of (getScreenWidth() minus 30dp) and a left margin of 25dp/4. convert only runs when data holds
        // at least one item, so the division never sees zero.
        if (data.size <= 5) { // item数量不超过5个时,按数量平均分配宽度和左间距
            val lp = holder.itemView.layoutParams
            val inHorspace = ScreenUtils.dip2px(context, 25f) / data.size
            if (lp != null) {
                lp.width = (getScreenWidth() - ScreenUtils
                    .dip2px(context, 30f)) / data.size
            }
            // The params are wrapped in MarginLayoutParams so leftMargin can be set. This replaces
            // the holder's original params.
            val marginParams = ViewGroup.MarginLayoutParams(lp)
            marginParams.leftMargin = inHorspace
            holder.itemView.layoutParams = marginParams
        } else { // item数量大于5个时,每一个item宽度等于1/5屏幕宽度
            val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                (context.resources.displayMetrics.widthPixels / 5f).toInt(),
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            holder.itemView.layoutParams = lp
        }
    }
}
