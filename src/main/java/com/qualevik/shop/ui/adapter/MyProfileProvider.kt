/*
 * Fills the profile header row from the item's userInfo: shown name, role label, round avatar and
 * three money amounts through moneyFormat.
 */
package com.qualevik.shop.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.qualevik.shop.R
import com.qualevik.shop.app.util.maskPhone
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.data.bind.ImageBindingAdapter
import java.math.BigDecimal

class MyProfileProvider : BaseItemProvider<MyProfileItem>() {

    override val itemViewType: Int get() {
        return MyProfileItem.TAB_FIRST
    }

    override val layoutId: Int get() {
        return R.layout.layout_my_profile
    }

    override fun convert(helper: BaseViewHolder, item: MyProfileItem) {
        val tvName = helper.getView<TextView>(R.id.tv_name)
        val tvRole = helper.getView<TextView>(R.id.tv_role)
        val ivHead = helper.getView<ImageView>(R.id.iv_head)
        val tvBalance = helper.getView<TextView>(R.id.tv_balance)
        val tvWaitSettle = helper.getView<TextView>(R.id.tv_waitSettle)
        val tvWithdraw = helper.getView<TextView>(R.id.tv_withdraw)

        // When userInfo is null the whole block is skipped and none of the views are set.
        item.userInfo?.run {
            // An empty nickname shows a login prompt; when RegexUtils.isMobileExact accepts it, maskPhone is shown
            // instead.
            tvName.text = if (nickname.isEmpty()) "请登录" else if (RegexUtils.isMobileExact(nickname)) maskPhone(nickname) else nickname
            // Only role types 2 to 5 get their own label; any other value, such as 0 or 1, falls
            // to the ordinary-member label.
            tvRole.text = when (role_type) {
                2 -> "商家"
                3 -> "区代"
                4 -> "市代"
                5 -> "省代"
                else -> "普通会员"
            }
            ImageBindingAdapter.loadCircleImage(ivHead,avatar)
            // The waiting-settlement view shows frost_balance and the withdraw view shows
            // deposit_balance; each value goes through BigDecimal before formatting.
            tvBalance.text = moneyFormat.format(BigDecimal(balance))
            tvWaitSettle.text = moneyFormat.format(BigDecimal(frost_balance))
            tvWithdraw.text = moneyFormat.format(BigDecimal(deposit_balance))

        }
    }
}
