/*
 * Supplies the layout for JoinState entries of type TYPE_INTRO in a multi-type list.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class JoinIntroProvider : BaseItemProvider<JoinState>() {
    override val itemViewType: Int
        get() = JoinState.TYPE_INTRO

    override val layoutId: Int
        get() = R.layout.layout_join_intro

    /**
     * Binds nothing from the entry, so the row is static layout.
     */
    override fun convert(helper: BaseViewHolder, item: JoinState) {
    }
}
