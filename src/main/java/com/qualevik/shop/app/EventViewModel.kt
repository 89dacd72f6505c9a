/*
 * One instance, made in App and reached with getEventViewModel, carries one-shot messages between
 * screens: one side posts and any observer reacts, as when WechatAuthListener posts wechatCode.
 */
package com.qualevik.shop.app

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class EventViewModel : BaseViewModel() {

    /** The code of a WeChat sign-in, to be swapped for a token. */
    val wechatCode = EventLiveData<String>()

    /** The server answered that the session has expired. */
    val loginExpired = EventLiveData<Boolean>()

    /** The bottom menu item to select. */
    val selectedMenuId = EventLiveData<Int>()

    val paySuccessEvent = EventLiveData<Boolean>()

    /** The feedback queue should load again. */
    val refreshEvent = EventLiveData<Boolean>()

    /** The text of a scanned code. */
    val scanResult = EventLiveData<String>()

    val visibilityEvent = EventLiveData<Boolean>()
}
