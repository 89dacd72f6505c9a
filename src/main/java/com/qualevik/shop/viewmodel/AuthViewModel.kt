/*
 * Runs the identity verification flow: it uploads an ID photo, submits the verification
 * application and queries the member's status. Each result goes to its own LiveData for the screen
 * to observe. The upload shows and hides the base class loading dialog itself, while the other two
 * calls pass their dialog text to the request helpers.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.app.util.uploadFile
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.AuthStatus
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState
import okhttp3.Response
import org.json.JSONObject
import java.io.File

class AuthViewModel : BaseViewModel() {
    val imageUrl = MutableLiveData<String>()
    val applyResult = MutableLiveData<ApiResponse<Any>>()
    val authStatus = MutableLiveData<ResultState<AuthStatus>>()

    //上传身份证照片
    fun uploadImage(file: File) {
        loadingChange.showDialog.postValue("正在上传...")
        uploadFile(file, "uploadImage", { response: Response ->
            val jsonObject = runCatching { JSONObject(response.body()?.string()) }.getOrElse { JSONObject() }
            val msg = jsonObject.optString("msg")
            val isSuccess = jsonObject.optInt("success") == 200
            // Only a successful reply publishes the returned URL to imageUrl; otherwise the
            // server's msg is shown as a toast.
            if (isSuccess) {
                imageUrl.postValue(jsonObject.opt("data") as String)
            } else {
                showToast(msg)
            }
            // The dialog is hidden once the reply has been handled, and the second callback hides
            // it too, so it closes on both paths.
            loadingChange.dismissDialog.postValue(true)
        }, {
            loadingChange.dismissDialog.postValue(true)
        })
    }

    //申请认证
    fun applyAuth(map: HashMap<String, String>) {
        // The full ApiResponse goes to applyResult without checking its success code, so observers
        // must inspect it; only a failed request shows a toast.
        requestNoCheck(
            { getApiService().applyForAuthenticationData(map) },
            {
                applyResult.postValue(it)
            },
            { showToast("错误码：${it.errCode}") }, isShowDialog = true, "正在提交..."
        )
    }

    //查询认证状态
    fun queryAuthStatus(memberId: Int) {
        // request stores its ResultState straight into authStatus.
        request(
            { getApiService().getAuthenticationStatus(memberId) },
            authStatus, isShowDialog = true, "正在提交..."
        )
    }

}
