/*
 * Holds the signed-in user for the whole app; App creates the one instance, and its init loads the
 * saved user at once, before any screen observes it.
 */
package com.qualevik.shop.app

import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.data.model.bean.UserInfo
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData

class AppViewModel : BaseViewModel() {

    /** The signed-in user, null when signed out; it starts as the user AppPrefs saved. */
    val userInfo = EventLiveData<UserInfo>()

    init {
        userInfo.value = AppPrefs.getUser()
    }
}
