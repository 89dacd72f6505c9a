/*
 * Shared failure callback that only toasts the error code of the AppException it receives.
 */
package com.qualevik.shop.ui.fragment

import com.qualevik.shop.app.util.showToast
import me.hgj.jetpackmvvm.network.AppException

internal object ModifyPhoneErrorToast : (AppException) -> Unit {
    override operator fun invoke(it: AppException) {
        showToast("错误码：${it.errCode}")
    }
}
