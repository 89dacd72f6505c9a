package com.qualevik.shop.ui.fragment

import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import me.hgj.jetpackmvvm.ext.nav

internal class ModifyPhoneResultHandler(
    private val fragment: ModifyPhoneFragment,
) : (ApiResponse<Any>) -> Unit {
    override operator fun invoke(it: ApiResponse<Any>) {
        showToast(it.msg)
        // The message is shown either way; only a 200 code leaves this screen.
        if (it.success == 200)
            fragment.nav().navigateUp()
    }
}
