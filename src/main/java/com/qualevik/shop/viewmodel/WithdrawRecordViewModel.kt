/*
 * Pages through a member's withdrawal records. Each loadRecords call requests the current page,
 * advances the page on success, and sets a list state on withdrawRecordState. A refresh restarts
 * from page 1.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.WithdrawRecord
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class WithdrawRecordViewModel : BaseViewModel() {
    //页码
    private var page = 1

    //记录系列
    var withdrawRecordState: MutableLiveData<ListDataUiState<WithdrawRecord>> = MutableLiveData()

    fun loadRecords(isRefresh: Boolean, memberId: Int) {
        if (isRefresh) page = 1
        requestNoCheck(
            { getApiService().getWithdrawRecord(memberId, page) },
            {
                // The page advances only on success, so a failed load retries the same page; for
                // example, after pages 1 and 2 load, the next call asks for page 3.
                page++
                withdrawRecordState.value = ListDataUiState(
                    isSuccess = true, // Response接口请求成功
                    isRefresh = isRefresh, //是否是刷新
                    isEmpty = it.data.isEmpty(), //是否为空
                    hasMore = it.data.isNotEmpty(), //列表是否还有更多数据
                    isFirstEmpty = isRefresh && it.data.isEmpty(), //是否是第一次加载空，用于显示空界面
                    listData = it.data
                )
            },
            {
                // A failure sends an empty list with the error text and keeps isRefresh, so the
                // view knows which kind of load failed.
                withdrawRecordState.value = ListDataUiState(
                    isSuccess = false,
                    isRefresh = isRefresh,
                    errMessage = it.errorMsg,
                    listData = arrayListOf()
                )
            }
        )
    }

}
