/*
 * Looks up a member's authentication status and submits a bank card, publishing results through
 * LiveData; if either network call fails, a toast shows the error code.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.AuthStatus
import com.qualevik.shop.data.model.bean.request.RequestAddBankCard
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import me.hgj.jetpackmvvm.ext.requestNoCheck

class AddBankCardViewModel : BaseViewModel() {

    val request = RequestAddBankCard()

    val authStatusLiveData = MutableLiveData<ApiResponse<AuthStatus>>()
    val successEvent = EventLiveData<Boolean>()

    fun queryAuthInfo(memberId: Int) {
        requestNoCheck({
            getApiService().getAuthenticationStatus(memberId)
        }, {
            // Posts the whole response, status fields included, so the observer decides how to
            // treat an unsuccessful result.
            authStatusLiveData.postValue(it)
        }, {
            showToast("错误码：${it.errCode}")
        }, true)
    }

    fun addBankCard(map: HashMap<String, String>) {
        requestNoCheck({
            getApiService().addMemberBankByMemberId(map)
        }, {
            // Only a success value of 200 counts as added; any other value shows the server's msg
            // and posts no event.
            if (it.success == 200) {
                successEvent.postValue(true)
            } else {
                showToast(it.msg)
            }
        }, {
            showToast("错误码：${it.errCode}")
        }, true)
    }
}
