/*
 * Requests a promotion code for one member. The whole ResultState flows into inviteCodeState for
 * observers, and true is passed as the loading flag.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.data.model.bean.LinkEntity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.state.ResultState

class InviteCodeViewModel : BaseViewModel() {

    val inviteCodeState = MutableLiveData<ResultState<LinkEntity>>()

    fun getInviteCode(memberId:Int) {
        request({ getApiService().createPromotionCode(memberId) }, inviteCodeState,true)
    }
}
