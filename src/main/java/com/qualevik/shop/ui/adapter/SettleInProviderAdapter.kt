/*
 * Builds the settle-in list from three providers, routing each MyTabState to the provider whose
 * itemViewType matches its tab value.
 */
package com.qualevik.shop.ui.adapter

import com.chad.library.adapter.base.BaseProviderMultiAdapter

class SettleInProviderAdapter : BaseProviderMultiAdapter<MyTabState>() {
    init {
        addItemProvider(ApplyShopTopProvider())
        addItemProvider(ApplyShopLicenseProvider())
        addItemProvider(ApplyShopIntroProvider())
        addChildClickViewIds()
    }

    /**
     * The tab value is the view type, so TAB_FIRST selects ApplyShopTopProvider.
     */
    override fun getItemType(data: List<MyTabState>, position: Int): Int {
        return data[position].tab
    }
}
