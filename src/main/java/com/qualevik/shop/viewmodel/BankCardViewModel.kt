/*
 * Loads the member's bank cards one page at a time and publishes each result as a list UI state
 * through LiveData. getBankList resets the page counter on refresh and copies it into the shared
 * request object. It then flattens that object through Gson into a string map and sends it. A
 * success advances the page and posts the items, while a failure posts an empty list with the
 * error message and leaves the page unchanged, so the next call retries the same page.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.BankCard
import com.qualevik.shop.data.model.bean.request.RequestQueryBankCard
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class BankCardViewModel : BaseViewModel() {


    val request = RequestQueryBankCard() // 分页查询用户银行卡列表

    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh and is raised only after a
     * success, so two successful loads after a refresh leave it at 3.
     */
    private var page = 1

    var bankCardState: MutableLiveData<ListDataUiState<BankCard>> = MutableLiveData()



    fun getBankList(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        request.page = page
        // Request object is sent as a flat string map
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        // Converting to JSON and back as HashMap<String, String> turns each serialized field of
        // request into a string entry, so page 2 is sent as "2"; fields Gson leaves out of the
        // JSON don't appear in the map.
        val map = Gson().fromJson<HashMap<String, String>>(Gson().toJson(request), type)

        requestNoCheck(
            {
                getApiService().selectMemberBankCard(map)
            },
            { apiResponse ->
                page++
                val listDataUiState = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = apiResponse.data.isEmpty(),
                    hasMore = apiResponse.data.isNotEmpty(),
                    isFirstEmpty = isRefresh && apiResponse.data.isEmpty(),
                    listData = apiResponse.data
                )
                // hasMore is true for any non-empty page, so only an empty page ends paging; an
                // empty first page on refresh also sets isFirstEmpty.
                bankCardState.value = listDataUiState
            },
            { error ->
                val listDataUiState = ListDataUiState(
                    isSuccess = false,
                    errMessage = error.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<BankCard>()
                )
                bankCardState.value = listDataUiState
            }
        )
    }
}
