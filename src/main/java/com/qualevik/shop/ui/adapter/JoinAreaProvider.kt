/*
 * Renders JoinState entries of type TYPE_AREA in a multi-type list, copying the area held in the
 * entry's ProxyEntity into the layout's CustomInputView.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.R
import com.qualevik.shop.app.widget.CustomInputView
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class JoinAreaProvider : BaseItemProvider<JoinState>() {
    override val itemViewType: Int
        get() = JoinState.TYPE_AREA

    override val layoutId: Int
        get() = R.layout.layout_join_area

    override fun convert(helper: BaseViewHolder, item: JoinState) {
        val inputArea = helper.getView<CustomInputView>(R.id.input_area)
        // Runs on every bind, so a recycled row always shows the current entry's area.
        inputArea.setContent(item.info.area)
    }
}
