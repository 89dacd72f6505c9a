package com.qualevik.shop.ui.fragment

import com.qualevik.shop.app.util.showToast
import me.hgj.jetpackmvvm.network.AppException

/**
 * Shows the error code of a failed request and enables the send button again.
 */
class ModifyPayPwdErrorHandler(private val fragment: ModifyPayPwdFragment) : (AppException) -> Unit {
    /**
     * Re-enabling the send button lets the user retry after the error.
     */
    override fun invoke(it: AppException) {
        showToast("错误码：" + it.errCode)
        fragment.mDatabind.tvSend.isEnabled = true
    }
}
