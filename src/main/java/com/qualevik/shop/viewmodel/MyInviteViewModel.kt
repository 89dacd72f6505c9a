/*
 * Loads the invite summary and a paged list of invited people for one level. The whole response
 * goes to inviteInfoLiveData and the chosen level's list goes to peopleListLiveData. Callers set
 * request.getlevel to levelOne or levelTwo, then call getSubordinate(true) for the first page and
 * getSubordinate(false) for each following page. pageIndex and showLoading are shared across those
 * calls.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.InviteInfo
import com.qualevik.shop.data.model.bean.InvitePeople
import com.qualevik.shop.data.model.bean.request.RequestInvite
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import state.ListDataUiState
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class MyInviteViewModel : BaseViewModel() {

    /**
     * 请求层级：levelOne 取 level_one 列表，levelTwo 取 level_two 列表
     */
    val levelOne: Int = 0
    /**
     * Property initializers run in declaration order, so levelOne already holds 0 here and the
     * request starts on the first level.
     */
    val request: RequestInvite = RequestInvite().apply {
        getlevel =levelOne
    }
    val levelTwo: Int = 1
    /**
     * True until the first successful response and passed as requestNoCheck's last argument, so
     * every call after that first success passes false.
     */
    private var showLoading: Boolean = true

    val inviteInfoLiveData = MutableLiveData<InviteInfo>()

    // 网络分页数据
    var peopleListLiveData = MutableLiveData<ListDataUiState<InvitePeople>>()

    // 页码 初始为 1
    private var pageIndex = 1

    fun getSubordinate(isRefresh: Boolean) {
        // 如果是加载第一页数据，页码改为 1
        if (isRefresh) pageIndex =
            1

        request.page = pageIndex

        // 将请求对象转换为参数表
        val type = object : TypeToken<HashMap<String,String>>(){}.type
        // Gson writes the request to JSON and reads it back as a string map, so each serialized
        // field becomes one parameter; null fields are left out under Gson's default settings.
        val inviteParams: HashMap<String,String> = Gson().fromJson(Gson().toJson(request), type)
        //发起请求
        requestNoCheck(
            { getApiService().getAllSubordinate(inviteParams) },
            {
                inviteInfoLiveData.postValue(it.data)
                showLoading = false
                //成功后 页码+1
                pageIndex += 1
                //封装数据到State中
                val listData = ListDataUiState(
                    isSuccess = true,
                    isRefresh = isRefresh,
                    isEmpty = if (request.getlevel== levelOne) it.data.level_one.isEmpty() else it.data.level_two.isEmpty(),
                    hasMore = if (request.getlevel== levelOne) !it.data.level_one.isEmpty() else !it.data.level_two.isEmpty(),
                    isFirstEmpty = isRefresh && if (request.getlevel== levelOne) it.data.level_one.isEmpty() else it.data.level_two.isEmpty(),
                    listData =if (request.getlevel== levelOne) it.data.level_one else it.data.level_two
                )
                // The list is picked from request.getlevel at reply time: 0 uses level_one, any
                // other value uses level_two. hasMore is the opposite of isEmpty, so paging stops
                // only on an empty page. For example, page 1 succeeds, pageIndex becomes 2, and
                // the next load-more asks for page 2.
                peopleListLiveData.value = listData
            },
            {
                //异常回调
                val listData =  ListDataUiState(
                    isSuccess = false,
                    errMessage = it.errorMsg,
                    isRefresh = isRefresh,
                    listData = arrayListOf<InvitePeople>()
                )
                // pageIndex is not changed on failure, so the next call asks for the same page
                // again.
                peopleListLiveData.value = listData
            },
            showLoading
        )
    }

}
