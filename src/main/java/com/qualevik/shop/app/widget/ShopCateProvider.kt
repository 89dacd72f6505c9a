/*
 * Loads categories for a CateDataSource listener by querying the API with type set to "1". Results
 * go to onSuccess, and empty responses go to onEmpty.
 */
package com.qualevik.shop.app.widget

import app.cate.CateDataSource
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.launchApiRequest
import com.cydatec.model.CateEntity

class ShopCateProvider : CateDataSource {

    override fun loadCates(listener: CateDataSource.CateLoadListener<CateEntity>?) {
        launchApiRequest(
            requestBlock = { getApiService().getCateInfo(hashMapOf("type" to "1"))},
            successBlock = { listener?.onSuccess(it) },
            emptyBlock = { listener?.onEmpty() }
        )
    }

}
