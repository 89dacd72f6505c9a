package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.chad.library.adapter.base.BaseProviderMultiAdapter

class JoinProviderAdapter : BaseProviderMultiAdapter<JoinState>() {
    init {
        addItemProvider(JoinAreaProvider())
        addItemProvider(JoinTypeProvider())
        addItemProvider(JoinIntroProvider())
        addChildClickViewIds(R.id.tv_next,R.id.iv_add)
    }

    /**
     * Every element is a JoinState. Its type must equal a registered provider's itemViewType.
     */
    override fun getItemType(data: List<JoinState>, position: Int): Int {
        return data[position].type
    }
}
