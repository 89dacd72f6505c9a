/*
 * Loads a paged list of offline orders into offlineOrderLiveData as ListDataUiState values. The
 * caller sets the request fields, then calls getOffLineOrder(true) for the first page and false
 * for later pages. pageIndex advances only after a successful server page. Only a request status
 * of 5 reaches the server; any other status produces an empty, successful state without a network
 * call.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.OfflineOrder
import com.qualevik.shop.data.model.bean.request.RequestOrder
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class OffLineOrderViewModel : BaseViewModel() {
    /**
     * Shared by every call: the caller's status and other fields are sent as they are, and only
     * page is overwritten on each call.
     */
    val request: RequestOrder = RequestOrder()
    // 网络分页数据
    var offlineOrderLiveData = MutableLiveData<ListDataUiState<OfflineOrder>>()

    // 页码 初始为 1
    private var pageIndex = 1
    fun getOffLineOrder(isRefresh: Boolean) {
        // 如果是加载第一页数据，页码改为 1
        if (isRefresh) pageIndex =
            1
        request.page = pageIndex

        // 将请求对象转换为参数表
        val type = object : TypeToken<HashMap<String,String>>(){}.type
        // The Gson round trip turns the request's serialized fields into a string map for
        // getOrderInfo; null fields are dropped under Gson's default settings.
        val savedParams: HashMap<String,String> = Gson().fromJson(Gson().toJson(request), type)

        //发起请求
        if (request.status == 5){
            // On success pageIndex advances, for example from 1 to 2 after the first page, and
            // hasMore stays true until an empty page arrives. On failure pageIndex is left alone,
            // so a retry repeats the same page. isRefresh is the last argument, so only refreshes
            // pass true for the loading flag.
            requestNoCheck(
                { getApiService().getOrderInfo(savedParams) },
                { data ->
                    //成功后 页码+1
                    pageIndex += 1
                    //封装数据到State中
                    val listData = ListDataUiState(
                        isSuccess = true,
                        isRefresh = isRefresh,
                        isEmpty = data.data.isEmpty(),
                        hasMore = data.data.isNotEmpty(),
                        isFirstEmpty = isRefresh && data.data.isEmpty(),
                        listData = data.data
                    )
                    //发送
                    offlineOrderLiveData.value = listData
                },
                { error ->
                    //异常回调
                    val listData = ListDataUiState<OfflineOrder>(
                        isSuccess = false,
                        errMessage = error.errorMsg,
                        isRefresh = isRefresh,
                        listData = arrayListOf()
                    )
                    //发送
                    offlineOrderLiveData.postValue(listData)
                },
                isRefresh
            )
        }else{
            // 其他状态不请求接口，直接返回空列表
            // isFirstEmpty is true even on load-more, and pageIndex is untouched, so the next load
            // repeats the same page.
            val listData = ListDataUiState(
                isSuccess = true,
                errMessage = "暂时没有数据",
                isRefresh = isRefresh,
                isEmpty = true,
                isFirstEmpty = true,
                listData = arrayListOf<OfflineOrder>()
            )
            //发送
            offlineOrderLiveData.postValue(listData)
        }

    }
}
