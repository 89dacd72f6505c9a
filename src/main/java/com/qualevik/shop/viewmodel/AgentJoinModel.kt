/*
 * Queries a member's agent-application status and submits an agent application form. The status
 * query delivers its outcome through a ResultState LiveData. The submission posts the raw response
 * and shows the error code in a toast on failure.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.ApplyAgentResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.state.ResultState

/**
 * Agent join view model.
 * 用于代理申请状态查询、提交代理申请申请。
 */
class AgentJoinModel : BaseViewModel() {
   val agentStatus = MutableLiveData<ResultState<ApplyAgentResponse>>()
    val applyResult = MutableLiveData<ApiResponse<Any>>()
    fun queryAgentStatus(memberId: Int){
       // 查询代理申请状态。
        request({ getApiService().getApplyAgencyStatus(memberId) }, agentStatus, true)
    }

    fun applyAgent(formMap: HashMap<String, String>) {
        // Posts the response whatever its status code, leaving the observer to check whether the
        // application was accepted.
        requestNoCheck({ getApiService().applyForAgency(formMap)},
            { applyResult.postValue(it) },
            { showToast("错误码：${it.errCode}") },
            true,
            "正在提交申请..."
        )
    }
}
