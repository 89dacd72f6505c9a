/*
 * Loads paged distribution records and publishes each result to distributionState as a
 * ListDataUiState. getDistribution writes the current page into the shared request object and
 * converts that object to a string map through Gson. If request.status is 3, it calls the API with
 * that map. For any other status, it posts an empty success state and makes no network call. A
 * successful response advances the page counter. It also clears showLoading, so loads after the
 * first success pass false as the loading flag.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.Distribution
import com.qualevik.shop.data.model.bean.request.RequestDistribution
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import java.util.ArrayList

class DistributeViewModel:BaseViewModel() {

    /**
     * Next page to request. It is reset to 1 on refresh and increased only on success, so a failed
     * load asks for the same page again.
     */
    private var page = 1

    /**
     * Its fields, status in particular, decide whether getDistribution calls the network. Its page
     * is overwritten on every call.
     */
    val request: RequestDistribution = RequestDistribution()

    var distributionState = MutableLiveData<ListDataUiState<Distribution>>()

    var showLoading = true

    fun getDistribution(isRefresh: Boolean){
        if (isRefresh) {
            page = 1
        }
        request.page = page

        // The map is built after page is set, so the query always carries the page being
        // requested.
        val hashMap: HashMap<String,String> =  Gson().fromJson(Gson().toJson(request),object : TypeToken<HashMap<String, String>>(){}.type)
        request.apply {
            // Only status 3 fetches data. Every other value takes the empty branch below.
            if (status == 3){
                requestNoCheck({ getApiService().getDistributionInfoByMemberId(hashMap)},
                    {
                        showLoading = false
                        // The label is needed because inside request.apply a bare page would mean
                        // request.page. For example, a refresh requests page 1, and on success
                        // this becomes 2.
                        this@DistributeViewModel.page += 1
                        val uiState = ListDataUiState(
                            isSuccess = true,
                            isRefresh = isRefresh,
                            isEmpty = it.data.isEmpty(),
                            hasMore = it.data.isNotEmpty(),
                            isFirstEmpty = isRefresh && it.data.isEmpty(),
                            listData = it.data
                        )
                        distributionState.value = uiState
                    },
                    {
                        val uiState = ListDataUiState(
                            isSuccess = false,
                            errMessage = it.errorMsg,
                            isRefresh = isRefresh,
                            isEmpty = false,
                            hasMore = false,
                            isFirstEmpty = false,
                            listData = ArrayList<Distribution>()
                        )
                        // The failure and empty paths use postValue, while success assigns value
                        // directly.
                        distributionState.postValue(uiState)
                    }, showLoading)
            }else{
                    // Reported as a successful but empty first load, even on a non-refresh call,
                    // with a fixed error message attached.
                    val uiStateEmpty = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = true,
                    hasMore = false,
                    isFirstEmpty = true,
                    listData = ArrayList<Distribution>(),
                        errMessage = "暂时没有数据"
                )
                distributionState.postValue(uiStateEmpty)
            }
        }

    }



}
