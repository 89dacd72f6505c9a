/*
 * Asks the server to close the account of the user held in the app-wide view model, and passes the
 * request's state and result into resultState.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState

class CloseAccountViewModel : BaseViewModel() {

    val resultState = MutableLiveData<ResultState<ApiResponse<Any>>>()

    fun applyCloseAccount() {
        // When no user info is loaded, nothing is sent and resultState is not updated.
        appViewModel.userInfo.value?.let {
            requestNoCheck({
                getApiService().destroyAccount(it.id)
            }, resultState, true, "正在注销...")
        }
    }
}
