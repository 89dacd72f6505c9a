/*
 * Backs a change-phone screen. The UI binds to the phone and code fields, sendCode sends an SMS
 * code to the entered number, and modifyMobile submits the rebinding. Each request reports
 * loading, success or error through its own ResultState LiveData.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState

class ModifyPhoneViewModel : BaseViewModel() {

    // 手机号
    private val phoneField = StringObservableField()
    // 验证码
    private val codeField = StringObservableField()

    // 发送验证码结果
    val sendCodeResult = MutableLiveData<ResultState<Any>>()
    // 修改手机号结果
    val modifyResult = MutableLiveData<ResultState<ApiResponse<Any>>>()

    /**
     * Exposes the private fields so data binding reads and writes the same observable instances
     * that the requests later read.
     */
    val phone: StringObservableField
        get() = phoneField

    val code: StringObservableField
        get() = codeField

    /** 发送验证码到新手机号 */
    fun sendCode() {
        request(
            block = { getApiService().sendAliSms(phoneField.get()) },
            resultState = sendCodeResult,
            isShowDialog = true,
            loadingMessage = "正在发送验证码..."
        )
    }

    /** 提交修改手机号 */
    fun modifyMobile() {
        // Returns silently when no user is loaded, so modifyResult gets no state.
        val userInfo = appViewModel.userInfo.value ?: return

        // The current member id fills both member_id and bind_member_id, and the new number goes
        // as username.
        val map = hashMapOf<String, Any>(
            "member_id" to userInfo.id,
            "bind_member_id" to userInfo.id,
            "username" to phoneField.get(),
            "code" to codeField.get()
        )

        requestNoCheck(
            block = { getApiService().changeBindModel(map = map) },
            resultState = modifyResult,
            isShowDialog = true,
            loadingMessage = "修改中..."
        )
    }
}
