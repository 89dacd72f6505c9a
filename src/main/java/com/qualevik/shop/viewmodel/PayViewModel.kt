/*
 * Sends payment requests to the API and reports the outcome through one-shot event LiveData. Each
 * pay request is first flattened into a string map with a Gson round trip. The WeChat and Alipay
 * calls wrap their results in ResultState. The two balance calls post the raw ApiResponse on
 * success and toast the error message on failure. realBalancePay reads the shared balanceRequest,
 * so the caller must fill it in before calling.
 */
package com.qualevik.shop.viewmodel

import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.BalancePayInfo
import com.qualevik.shop.data.model.bean.WxPayInfo
import com.qualevik.shop.data.model.bean.request.RequestBalancePay
import com.qualevik.shop.data.model.bean.request.RequestPayInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState

class PayViewModel : BaseViewModel() {
    // Balance payment request data model
    val balanceRequest = RequestBalancePay()

    // Event for WeChat payment result
    val wechatPayResult = EventLiveData<ResultState<WxPayInfo>>()

    // Event for Alipay payment result
    val alipayResult = EventLiveData<ResultState<String>>()

    // Event for balance payment response
    val balancePayEvent = EventLiveData<ApiResponse<BalancePayInfo>>()

    // Event for actual balance payment status
    val realBalancePayEvent = EventLiveData<ApiResponse<Any>>()

    /**
     * An anonymous TypeToken subclass keeps the full HashMap<String, String> type at runtime,
     * which Gson needs to parse into a typed map despite erasure.
     */
    private class RequestPayMapToken : TypeToken<HashMap<String, String>>()
    private class BalancePayMapToken : TypeToken<HashMap<String, String>>()

    // Initiates WeChat payment
    fun requestWechatPay(requestPayInfo: RequestPayInfo) {
        val paramMap = convertToMap(requestPayInfo)
        // The true flag turns on the loading dialog while the call runs.
        request({ getApiService().offlinePayWx(paramMap) }, wechatPayResult, true)
    }

    // Initiates Alipay payment
    fun requestAlipay(requestPayInfo: RequestPayInfo) {
        val paramMap = convertToMap(requestPayInfo)
        request({ getApiService().offlinePayCode(paramMap) }, alipayResult, true)
    }

    // Requests balance payment info
    fun requestBalancePay(requestPayInfo: RequestPayInfo) {
        val paramMap = convertToMap(requestPayInfo)
        // Unlike request, requestNoCheck hands over the whole ApiResponse, so observers must check
        // its status themselves.
        requestNoCheck({ getApiService().offlinePayBalance(paramMap) },
            { response -> balancePayEvent.postValue(response) },
            { error -> showToast(error.errorMsg) },
            isShowDialog = true
        )
    }

    // Executes balance payment
    fun realBalancePay() {
        val type = BalancePayMapToken().type
        // balanceRequest is serialized as it is at call time. Gson drops null fields by default,
        // so unset values are left out of the body rather than sent as nulls.
        val bodyMap = Gson().fromJson<HashMap<String, String>>(Gson().toJson(balanceRequest), type)
        requestNoCheck({ getApiService().applicationPayConfirm(bodyMap) },
            { response -> realBalancePayEvent.postValue(response) },
            { error -> showToast(error.errorMsg) },
            isShowDialog = true,
            loadingMessage = "支付中..."
        )
    }

    // Converts RequestPayInfo to a HashMap
    private fun convertToMap(payInfo: RequestPayInfo): HashMap<String, String> {
        val type = RequestPayMapToken().type
        // For example, a payInfo with fields a="1" and b=null becomes the map {a=1}.
        return Gson().fromJson(Gson().toJson(payInfo), type)
    }
}
