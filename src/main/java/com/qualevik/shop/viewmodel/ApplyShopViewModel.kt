/*
 * Backs a screen that checks a member's application status, uploads one image, submits a form map
 * and turns stored area and category codes into readable names. Each result goes out through its
 * own LiveData field for the screen to observe. Status and submission use the library's request
 * helpers. The two lookups run in viewModelScope on the IO dispatcher and share one toast handler
 * for failures.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.app.util.uploadFile
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.ApplyShopResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState
import org.json.JSONObject
import java.io.File
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ApplyShopViewModel : BaseViewModel() {

    val statusResult = MutableLiveData<ResultState<ApplyShopResponse>>()

    val imageUrl = MutableLiveData<String>()

    val applyResult = MutableLiveData<ApiResponse<Any>>()

    val areaText = MutableLiveData<String>()

    val shopTypeName = MutableLiveData<String>()

    /** A failed area or category lookup is shown, not thrown. */
    private val reportError = CoroutineExceptionHandler { _, e -> showToast("错误：${e.message}") }

    fun queryShopStatus(memberId: Int) {
        request({ getApiService().getApplyShopStatus(memberId) }, statusResult, true)
    }

    fun uploadImage(file: File) {
        loadingChange.showDialog.postValue("正在上传...")
        uploadFile(
            file,
            "uploadImage",
            uploadSuccess = {
                val jo = runCatching { JSONObject(it.body()?.string()) }.getOrElse { JSONObject() }
                val msg = jo.optString("msg")
                val isSuccess = jo.optInt("success") == 200
                if (isSuccess) {
                    imageUrl.postValue(jo.opt("data") as String)
                } else {
                    showToast(msg)
                }
                loadingChange.dismissDialog.postValue(true)
            },
            uploadFail = {
                loadingChange.dismissDialog.postValue(true)
            })
    }

    fun applyShop(map: HashMap<String, String>) {
        // The whole response is posted without checking its code, so the observer must inspect it.
        requestNoCheck({ getApiService().applyForShop(map) },
            {
                applyResult.postValue(it)
            },
            {
                showToast("错误码：${it.errCode}")
            },
            isShowDialog = true,
            loadingMessage = "正在提交申请...")
    }

    /**
     * Codes resolve in three calls, each using the previous level's id, and a level runs only if
     * the one above matched.
     */
    fun queryArea(provinceCode: String, cityCode: String, districtCode: String) {
        viewModelScope.launch(Dispatchers.IO + reportError) {
            val province = getApiService().getAddress().data.firstOrNull {
                it.citycode == provinceCode
            }
            val city = province?.id?.let { getApiService().getAddressByProvince(it).data.firstOrNull {
                    it.citycode == cityCode
                }
            }
            val district = city?.id?.let { getApiService().getAddressByCity(it).data.firstOrNull {
                    it.citycode == districtCode
                }
            }
            // A missing level prints as "null", so a matched province with no matching city gives
            // the province name followed by "nullnull".
            areaText.postValue("${province?.name}${city?.name}${district?.name}")
        }
    }

    fun queryShopType(shopType: Int) {
        viewModelScope.launch(Dispatchers.IO + reportError) {
            // The category list is always fetched with type "1", and a missing id posts null.
            val cateName = getApiService().getCateInfo(
                hashMapOf(Pair("type", 1.toString()))
            ).data.firstOrNull { it.id == shopType }
            shopTypeName.postValue(cateName?.cate_name)
        }
    }

}
