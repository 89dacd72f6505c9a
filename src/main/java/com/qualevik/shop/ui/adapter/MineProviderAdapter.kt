/*
 * Assembles the profile page from three providers, choosing each by the item's tab. Taps on the
 * listed profile, wallet, code, order and sign-up views are routed to the child click listener.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class MineProviderAdapter : BaseProviderMultiAdapter<MyProfileItem>() {
    init {
        addItemProvider(MyProfileProvider())
        addItemProvider(MyServiceProvider())
        addItemProvider(MyOrderProvider())
        addChildClickViewIds(
            R.id.iv_head, R.id.lin_person, R.id.lin_balance, R.id.lin_withdraw,
            R.id.lin_settle, R.id.lin_invite,
            R.id.lin_earning,R.id.lin_invite_code,R.id.lin_pay_code,R.id.cl_offline_order,R.id.cl_shopping_order,
            R.id.cl_settleIn,R.id.cl_recruit
        )
    }

    /**
     * tab must match the view type of a registered provider.
     */
    override fun getItemType(data: List<MyProfileItem>, position: Int): Int {
        return data[position].tab
    }
}
