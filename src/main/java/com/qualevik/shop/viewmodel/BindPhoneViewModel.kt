/*
 * Holds the phone number and verification code from a bind-phone form and sends two requests: one
 * to text a code to the phone and one to change the bound phone. Both first check the phone
 * against an exact mobile-number regex and show a toast instead of calling the server when it
 * fails. Server errors are also shown as toasts, and successful responses are posted as one-shot
 * events to sendCodeResult and bindPhoneResult.
 */
package com.qualevik.shop.viewmodel

import android.text.TextUtils
import com.blankj.utilcode.util.RegexUtils
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.UserInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import me.hgj.jetpackmvvm.ext.requestNoCheck

class BindPhoneViewModel : BaseViewModel() {

    val phone = StringObservableField()
    val code = StringObservableField()

    val sendCodeResult = EventLiveData<ApiResponse<Any>>()
    val bindPhoneResult=EventLiveData<ApiResponse<UserInfo>>()

    fun sendCode() {
        if (RegexUtils.isMobileExact(phone.get()) && phone.get().isNotEmpty()) {
            requestNoCheck({
                getApiService().sendAliSms(phone.get())
            }, {
                sendCodeResult.postValue(it)
            }, {
                showToast(it.errorMsg)
            }, true, "正在发送验证码...")
        } else {
            showToast("请输入正确手机号！")
        }
    }

    /**
     * phone and code are only validated here and never added to map, so the request body is
     * exactly what the caller passes in.
     */
    fun bindPhone(map:HashMap<String, Any>) {
        if (RegexUtils.isMobileExact(phone.get()) && phone.get().isNotEmpty()) {
            if(TextUtils.isEmpty(code.get())){
                showToast("验证码不能为空！")
            }else{
                requestNoCheck({
                    getApiService().changeBindModelInfo(map)
                }, {api->
                    bindPhoneResult.postValue(api)
                }, {
                    showToast(it.errorMsg)
                }, true, "正在绑定...")
            }
        } else {
            showToast("请输入正确手机号！")
        }
    }
}
