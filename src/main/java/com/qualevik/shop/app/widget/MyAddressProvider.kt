/*
 * Supplies area data to an AreaDataSource consumer by fetching it from the API service through
 * launchApiRequest. Each level is requested on its own and keyed by the parent's id, chaining
 * provinces to cities to districts. Results go straight to the receiver's onSuccess. An empty
 * response runs a no-op block, so the receiver is not told about it.
 */
package com.qualevik.shop.app.widget

import app.area.AreaDataSource
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.launchApiRequest
import com.cydatec.model.AreaEntity

class MyAddressProvider : AreaDataSource {
    override fun loadAllAreas(addressReceiver: AreaDataSource.AreaLoadListener<AreaEntity>?) {
    }

    override fun loadProvinces(i: Int, addressReceiver: AreaDataSource.AreaLoadListener<AreaEntity>?) {
        launchApiRequest(
            requestBlock = { getApiService().getAddress() },
            successBlock = { addressReceiver?.onSuccess(it) },
            emptyBlock = {}
        )
    }

    /**
     * The province id picked at the previous level selects which cities the API returns.
     */
    override fun loadCities(provinceId: Int, addressReceiver: AreaDataSource.AreaLoadListener<AreaEntity>?) {
        launchApiRequest(
            requestBlock = { getApiService().getAddressByProvince(provinceId) },
            successBlock = { addressReceiver?.onSuccess(it) },
            emptyBlock = {}
        )
    }

    override fun loadDistricts(cityId: Int, addressReceiver: AreaDataSource.AreaLoadListener<AreaEntity>?) {
        launchApiRequest(
            requestBlock = { getApiService().getAddressByCity(cityId) },
            successBlock = { addressReceiver?.onSuccess(it) },
            emptyBlock = {}
        )
    }
}
