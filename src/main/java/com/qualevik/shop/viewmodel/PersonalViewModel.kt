/*
 * Holds the member-profile actions of a screen: uploading a head image, editing member fields and
 * reloading the member record. Results reach the screen through the two LiveData fields. A
 * reloaded record is also saved to AppPrefs and pushed to the app-wide appViewModel.userInfo.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.app.util.uploadFile
import com.qualevik.shop.data.model.bean.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck
import org.json.JSONObject
import java.io.File

/**
 * 描述　: 个人信息
 */
class PersonalViewModel : BaseViewModel() {

    val headUrlLiveData = MutableLiveData<String>()
    val editResultLiveData = MutableLiveData<ApiResponse<Any>>()

    fun uploadHead(file: File) {
        loadingChange.showDialog.postValue("正在上传...")
        // Both callbacks dismiss the dialog shown above; on success the response is expected to
        // hold the image address as a string under "data", and any other reply posts nothing.
        uploadFile(file, "uploadImage", uploadSuccess = {
            val result = it.body()?.string()
            val headUrl = runCatching { JSONObject(result).opt("data") as String }.getOrNull()
            loadingChange.dismissDialog.postValue(true)
            headUrl?.let { url -> headUrlLiveData.postValue(url) }
        }, uploadFail = {
            loadingChange.dismissDialog.postValue(true)
        })
    }

    /**
     * Posts the whole response whatever its success code, so the observer decides what counts as
     * saved. A failed request only shows a toast with the error code.
     */
    fun editMemberInfo(map: HashMap<String, Any>) {
        requestNoCheck({ getApiService().editMemberInfo(map) }, {
            editResultLiveData.postValue(it)
        }, {
            showToast("错误码：${it.errCode}")
        }, true)
    }

    fun queryMemberInfo(memberId: Int) {
        requestNoCheck({ getApiService().getMemberInfo(memberId) }, {
            if (it.success == 200) {
                val tempUserInfo = AppPrefs.getUser()
                val newUserInfo = it.data
                // The fetched record replaces the stored one, so the stored access token is copied
                // onto it first and the saved user keeps its token.
                newUserInfo.access_token = tempUserInfo?.access_token!!
                AppPrefs.saveUser(newUserInfo)
                appViewModel.userInfo.postValue(newUserInfo)
            }
        }, {
            showToast("错误码：${it.errCode}")
        })
    }
}
