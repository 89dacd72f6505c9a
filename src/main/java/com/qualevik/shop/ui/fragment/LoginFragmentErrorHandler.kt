/*
 * Error callback for LoginFragment that re-enables the send-code view on any reported
 * AppException, whatever its kind.
 */
package com.qualevik.shop.ui.fragment

import me.hgj.jetpackmvvm.network.AppException

internal class LoginFragmentErrorHandler(private val fragment: LoginFragment) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        fragment.mDatabind.sendCodeView.isEnabled = true
    }
}
