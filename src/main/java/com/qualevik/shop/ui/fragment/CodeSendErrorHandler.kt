/*
 * Toasts a failed request's error code, then re-enables the modify-phone screen's send-code button
 * so another send can be tried.
 */
package com.qualevik.shop.ui.fragment

import com.qualevik.shop.app.util.showToast
import me.hgj.jetpackmvvm.network.AppException

internal class CodeSendErrorHandler(
    private val fragment: ModifyPhoneFragment,
) : (AppException) -> Unit {
    override operator fun invoke(it: AppException) {
        showToast("错误码：${it.errCode}")
        fragment.mDatabind.tvSendCode.isEnabled = true
    }
}
