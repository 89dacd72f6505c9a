/*
 * Builds the mall page from MallItem rows, choosing the top or goods provider by each item's type
 * field.
 */
package com.qualevik.shop.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class MallAdapter : BaseProviderMultiAdapter<MallItem>() {
    init {
        addItemProvider(MallTopProvider())
        addItemProvider(MidProvider())
    }

    override fun getItemType(data: List<MallItem>, position: Int): Int {
        return data[position].type
    }
}
