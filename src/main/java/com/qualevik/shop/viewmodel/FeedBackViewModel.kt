/*
 * Pages through feedback entries for the signed-in user and a given queueId, publishing each
 * outcome to feedBackState. The user id is read from appViewModel.userInfo. Unlike requestNoCheck
 * elsewhere, the success value here is the list itself.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.FeedBackEntity
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request

class FeedBackViewModel:BaseViewModel() {

    /**
     * Reset to 1 on refresh and increased only after a successful load, so a failure retries the
     * same page.
     */
    private var page = 1

    val feedBackState = MutableLiveData<ListDataUiState<FeedBackEntity>>()

    fun getFeedBackBy(isRefresh: Boolean, queueId: Int){
        if (isRefresh) {
            page = 1
        }
        val userId = appViewModel.userInfo.value?.id
        // With no user info, no request is made and feedBackState receives no new state.
        if (userId != null) {
            request({ getApiService().getFeedBack(userId,queueId,page) },
                {
                    page += 1
                    val uiState = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = it.isEmpty(),
                        hasMore = it.isNotEmpty(),
                        isFirstEmpty = isRefresh && it.isEmpty(),
                        listData = it
                    )
                    feedBackState.value = uiState
                },
                {
                    val uiState = ListDataUiState(
                        isSuccess = false,
                        errMessage = it.errorMsg,
                        isRefresh = isRefresh,
                        isEmpty = false,
                        hasMore = false,
                        isFirstEmpty = false,
                        listData = ArrayList<FeedBackEntity>()
                    )
                    feedBackState.value = uiState
                })
        }
    }




}
