/*
 * Loads queue entries page by page and publishes each page as a ListDataUiState for a list screen.
 * The page counter is shared between calls. A refresh resets it to 1 and each successful load
 * advances it, so the next non-refresh call asks for the following page.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.PlatoonEntity
import com.qualevik.shop.data.model.bean.request.RequestPlatoon
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class PlatoonViewModel : BaseViewModel() {
    val requestParams = RequestPlatoon()
    private var page = 1
    private class HashMapTypeToken : TypeToken<HashMap<String, String>>()
    var listLiveData = MutableLiveData<ListDataUiState<PlatoonEntity>>()
    fun loadPlatoonData(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        requestParams.page = page
        val json = Gson().toJson(requestParams)
        val type = HashMapTypeToken().type
        /**
         * Round-tripping the request object through JSON turns every non-null field into a string
         * parameter, so a page of 2 is sent as "2".
         */
        val map = Gson().fromJson<HashMap<String, String>>(json, type)
        requestNoCheck({
            getApiService().getQueueByMemberId(map)
        }, {
            // The counter only advances here, so a failed load keeps the same page and a retry
            // asks for it again. An empty page sets hasMore to false.
            page++
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                hasMore = it.data.isNotEmpty(),
                isFirstEmpty = isRefresh && it.data.isEmpty(),
                listData = it.data
            )
            listLiveData.value = listDataUiState
        }, {
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = arrayListOf<PlatoonEntity>()
            )
            listLiveData.value = listDataUiState
        }, isRefresh)
    }

}
