/*
 * Requests a transfer QR code for one member. The request helper writes the resulting ResultState,
 * success or error, into qrCodeLiveData for the screen to observe.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.QrCode
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 描述　: 接收码
 */
class ReceiveCodeViewModel : BaseViewModel() {
    val qrCodeLiveData = MutableLiveData<ResultState<QrCode>>()
    fun requestReceiveCode(memberId: Int) {
        request({
            getApiService().createTransferCode(memberId)
        }, qrCodeLiveData, true)
    }
}
