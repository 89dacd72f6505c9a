/*
 * Saves a nickname by sending the given map to the member-info endpoint behind a loading dialog.
 * The whole response goes to observers as a one-shot event, and a failure only shows a toast with
 * its error code.
 */
package com.qualevik.shop.viewmodel

import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import me.hgj.jetpackmvvm.ext.requestNoCheck

class ModifyNickViewModel : BaseViewModel() {

    val nickResult = EventLiveData<ApiResponse<Any>>()

    fun saveNickName(map: HashMap<String, Any>) {
        requestNoCheck(
            block = { getApiService().editMemberInfo(map) },
            success = { nickResult.postValue(it) },
            error = { showToast("错误码：${it.errCode}") },
            isShowDialog = true,
            loadingMessage = "正在保存..."
        )
    }
}
