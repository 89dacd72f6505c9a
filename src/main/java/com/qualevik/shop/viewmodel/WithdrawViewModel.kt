/*
 * Submits a withdrawal application. applyWithdraw sends the given field map and shows a loading
 * message meanwhile. It then emits the response through applyResult, or shows a toast with the
 * error code on failure.
 */
package com.qualevik.shop.viewmodel

import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.request.RequestApplyWithdraw
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import me.hgj.jetpackmvvm.ext.requestNoCheck

class WithdrawViewModel : BaseViewModel() {
    val applyRequest = RequestApplyWithdraw()
    //提现方式：微信、支付宝、银行卡
    val wechatType = 1
    val alipayType = 2
    val bankCardType = 3
    //申请结果
    val applyResult = EventLiveData<ApiResponse<Any>>()

    fun applyWithdraw(map: HashMap<String, String>) {
        requestNoCheck(
            { getApiService().applyForNewDeposit(map) },
            {
                applyResult.postValue(it)
            },
            {
                // Failures reach only the toast; applyResult gets no value, so its observers see
                // nothing for a failed attempt.
                showToast("错误码：${it.errCode}")
            },
            true,
            "正在申请..."
        )
    }


}
