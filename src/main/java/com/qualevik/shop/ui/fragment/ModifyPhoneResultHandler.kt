package com.qualevik.shop.ui.fragment

import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import me.hgj.jetpackmvvm.ext.nav

internal class ModifyPhoneResultHandler(
    private val fragment: ModifyPhoneFragment,
) : (ApiResponse<Any>) -> Unit {
    override operator fun invoke(it: ApiResponse<Any>) {
        showToast(it.msg)
        // The message is shown either way; only a 200 code keeps the new phone and leaves this
        // screen.
        if (it.success == 200) {
            appViewModel.userInfo.value?.let { user ->
                user.username = fragment.mViewModel.phone.get()
                appViewModel.userInfo.value = user
                AppPrefs.saveUser(user)
            }
            fragment.nav().navigateUp()
        }
    }
}
