/*
 * Fetches the newest queue items in one call, with no paging, and publishes the result to
 * platoonState. Every success replaces the list outright: isRefresh is always true, and
 * isFirstEmpty mirrors isEmpty.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.PlatoonEntity
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import java.util.ArrayList

class HomeViewModel:BaseViewModel() {

    var platoonState = MutableLiveData<ListDataUiState<PlatoonEntity>>()

    /**
     * No loading flag is passed, so requestNoCheck uses its default for this call.
     */
    fun getPlayPlatoon() {
            requestNoCheck({ getApiService().getQueueItemByNew() },
                {
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = true,
                        isEmpty = it.data.isEmpty(),
                        hasMore = it.data.isNotEmpty(),
                        isFirstEmpty = it.data.isEmpty(),
                        listData =it.data
                    )
                    platoonState.value = uiState
                },
                {
                    // On failure isRefresh is false, unlike on success, so observers branching on
                    // it treat the two cases differently.
                    val uiState = ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = false,
                        isEmpty = false,
                        hasMore = false,
                        isFirstEmpty = false,
                        listData = ArrayList<PlatoonEntity>()
                    )
                    platoonState.value = uiState
                }
                )
    }


}
