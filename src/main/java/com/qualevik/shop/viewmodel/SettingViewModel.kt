/*
 * Sends the logout request and publishes its result, with a loading state, through logoutResult
 * for the settings screen to observe.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.data.model.bean.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState

class SettingViewModel : BaseViewModel() {
    // 登出请求结果
    val logoutResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    fun logout() {
        // Only a logged-in user is logged out; otherwise no request is made and logoutResult stays
        // unchanged.
        if (AppPrefs.isLogin() == false) {return}
        requestNoCheck({ getApiService().logout(AppPrefs.getUser()?.id.toString()) }, logoutResult, true)
    }

}
