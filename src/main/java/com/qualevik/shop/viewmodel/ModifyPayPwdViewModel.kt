/*
 * Runs a pay-password flow. sendCode requests an SMS code and reports its progress through
 * codeResult. The screen then fills payPwdRequest, and setPayPwd submits it, posting the whole
 * response as a one-shot event or showing an error-code toast on failure.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.request.RequestSetPayPwd
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState

class ModifyPayPwdViewModel : BaseViewModel() {

    val payPwdRequest = RequestSetPayPwd()

    val codeResult = MutableLiveData<ResultState<Any>>()
    val payPwdResult = EventLiveData<ApiResponse<Any>>()

    fun sendCode(phone: String) {
        request(
            block = { getApiService().sendAliSms(phone) },
            resultState = codeResult,
            isShowDialog = true,
            loadingMessage = "正在发送验证码..."
        )
    }

    fun setPayPwd() {
        // Serializing to JSON and parsing back flattens the request object's fields into string
        // key-value pairs; fields Gson skips, such as nulls by default, are absent from the map.
        val dataMap: HashMap<String, String> = Gson().fromJson(Gson().toJson(payPwdRequest), object : TypeToken<HashMap<String, String>>() {}.type)

        requestNoCheck(
            block = { getApiService().setPayPassword(dataMap) },
            success = { payPwdResult.postValue(it) },
            error = { showToast("错误码：${it.errCode}") },
            isShowDialog = true
        )
    }
}
