/*
 * Base for the app's fragments on the jetpackmvvm fragment base. showLoading and dismissLoading
 * reuse one non-cancelable dialog per view, made by the showLoadingDialog helper that BaseActivity
 * also uses, and dropped when the view is destroyed. initStatusBar sets the window's status bar
 * colour and icon shade.
 */
package com.qualevik.shop.app.base

import android.app.Activity
import android.app.ProgressDialog
import android.view.View
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.databinding.ViewDataBinding
import com.qualevik.shop.R
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * The screens' base: the data binding of layoutId(), the ViewModel of the first type argument, a
 * loading dialog while its requests run, and the status bar above the screen's top view.
 */
abstract class BaseFragment<VM : BaseViewModel, DB : ViewDataBinding> : BaseVmDbFragment<VM, DB>() {

    private var loadingDialog: ProgressDialog? = null

    override fun showLoading(message: String) {
        loadingDialog = requireActivity().showLoadingDialog(loadingDialog, message)
    }

    override fun dismissLoading() {
        loadingDialog?.dismiss()
    }

    override fun onDestroyView() {
        // Closed and forgotten before the view goes, so the dialog never outlives its view and the
        // next view gets a fresh one.
        dismissLoading()
        loadingDialog = null
        super.onDestroyView()
    }

    /**
     * Colours the status bar above [view], the screen's top view, with [colorId], and draws its
     * icons dark when [isDarkFont] (for a light colour) or light.
     */
    fun initStatusBar(view: View? = null, isDarkFont: Boolean = true, @ColorRes colorId: Int = R.color.white) {
        val window = requireActivity().window
        // The colour is resolved with the view's context when one is given, else the fragment's;
        // requireActivity and requireContext throw if the fragment is detached.
        window.statusBarColor = ContextCompat.getColor(view?.context ?: requireContext(), colorId)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = isDarkFont
    }

    /**
     * Both functions compile to initStatusBar(View, boolean, int) on the JVM, so this one is
     * renamed; this@BaseFragment picks the member instead of calling itself.
     */
    @JvmName("initViewStatusBar")
    fun View.initStatusBar(isDarkFont: Boolean, @ColorRes colorId: Int) =
        this@BaseFragment.initStatusBar(this, isDarkFont, colorId)
}

/** Shows [dialog], or a new one, with [message]; a tap outside or back doesn't close it. */
internal fun Activity.showLoadingDialog(dialog: ProgressDialog?, message: String): ProgressDialog =
    (dialog ?: ProgressDialog(this).apply { setCancelable(false) }).apply {
        setMessage(message)
        show()
    }
