/*
 * Builds the list state for the order screen. loadOrders stamps the current page onto the request
 * and turns the request into a string map through Gson. It then posts a successful but empty list
 * carrying the no-data message.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.data.model.bean.ShopOrder
import com.qualevik.shop.data.model.bean.request.RequestOrder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ShopOrderViewModel : BaseViewModel() {
    private var page = 1

    var shopOrderState: MutableLiveData<ListDataUiState<ShopOrder>> = MutableLiveData()

    fun loadOrders(isRefresh:Boolean, order: RequestOrder){
        // A refresh restarts at page 1; otherwise the stored page is reused unchanged.
        if (isRefresh) page = 1
        order.page = page
        val typeToken = object : TypeToken<HashMap<String, String>>() {}
        val hashMap: HashMap<String, String> = Gson().fromJson(Gson().toJson(order), typeToken.type)
        val listUi = ListDataUiState<ShopOrder>(
            isSuccess = true,
            errMessage = "暂时没有数据",
            isRefresh = isRefresh,
            isEmpty = true,
            isFirstEmpty = true,
            listData = arrayListOf()
        )
        // postValue allows a call off the main thread; observers get isEmpty and isFirstEmpty set,
        // so the empty view shows.
        shopOrderState.postValue(listUi)

    }

}
