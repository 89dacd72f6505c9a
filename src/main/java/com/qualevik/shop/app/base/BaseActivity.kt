/*
 * The loading dialog is created on the first showLoading and then reused, its message replaced on
 * each call; dismissLoading hides it but keeps it for the next request.
 */
package com.qualevik.shop.app.base

import android.app.ProgressDialog
import androidx.databinding.ViewDataBinding
import me.hgj.jetpackmvvm.base.activity.BaseVmDbActivity
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The activities' base: the data binding of layoutId() as content and a loading dialog. */
abstract class BaseActivity<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbActivity<VM, DB>() {

    private var loadingDialog: ProgressDialog? = null

    override fun showLoading(message: String) {
        loadingDialog = showLoadingDialog(loadingDialog, message)
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }
}
