/*
 * Loads a member's balance figures into the shared app user info and pages through balance log
 * entries. queryBalanceDetails keeps a page counter across calls: a refresh resets it to 1, and
 * each successful load moves it forward. A non-refresh call therefore fetches the page after the
 * last one that loaded. The loading dialog shows only until the first page loads successfully.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.BalanceDetails
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.data.model.bean.request.RequestBalanceDetails
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class BalanceViewModel : BaseViewModel() {
    /**
     * Next page to request. Only a refresh or a successful load changes it, so after a failure the
     * same page is requested again.
     */
    private var page = 1 //当前页数
    val balanceRequest = RequestBalanceDetails()

    //余额明细列表界面状态
    var balanceDetailsState = MutableLiveData<ListDataUiState<BalanceDetails>>()

    //是否显示加载弹窗
    var showLoading = true

    //查询余额信息
    fun queryBalanceInfo(memberId: Int) {
        requestNoCheck({ getApiService().getBalanceByMemberId(memberId) }, {
            // Only a reply with success 200 updates the cached user. The shared object is changed
            // in place, saved to prefs and then posted again so observers are notified.
            if (it.success == 200) {
                val userInfo = appViewModel.userInfo.value
                userInfo?.balance = it.data.balance
                userInfo?.frost_balance = it.data.frost_balance
                userInfo?.deposit_balance = it.data.deposit_balance
                AppPrefs.saveUser(userInfo)
                appViewModel.userInfo.postValue(userInfo)
            }
        }, {
            showToast(it.errorMsg)
        }, true
        )
    }

    //查询余额明细列表
    fun queryBalanceDetails(isRefresh: Boolean) {
        if (isRefresh) {
            page = 1
        }
        balanceRequest.page = page
        // A Gson round trip turns the request into a string map, so page 3 is sent as "3"; null
        // fields are left out.
        val map: HashMap<String, String> = Gson().fromJson(
            Gson().toJson(balanceRequest),
            object : TypeToken<HashMap<String, String>>() {}.type
        )
        // showLoading is read when the call is made, so once a load has succeeded, later pages
        // load without the dialog.
        requestNoCheck({ getApiService().getBalanceLog(map) }, {
            showLoading = false
            // The counter advances even when a page comes back empty. That reply sets hasMore to
            // false, which ends the paging.
            page += 1
            val listDataUiState = ListDataUiState(
                isSuccess = true,
                isRefresh = isRefresh,
                isEmpty = it.data.isEmpty(),
                hasMore = it.data.isNotEmpty(),
                listData = it.data,
                isFirstEmpty = isRefresh && it.data.isEmpty()
            )
            balanceDetailsState.value = listDataUiState
        }, {
            //请求失败，更新 UI
            val listDataUiState = ListDataUiState(
                isSuccess = false,
                errMessage = it.errorMsg,
                isRefresh = isRefresh,
                listData = ArrayList<BalanceDetails>()
            )
            balanceDetailsState.value = listDataUiState
        }, showLoading)
    }
}
