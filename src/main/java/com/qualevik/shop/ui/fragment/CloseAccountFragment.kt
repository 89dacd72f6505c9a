/*
 * Shows the close-account screen. Tapping the button asks for confirmation, then shows a loading
 * dialog through the view model's loadingChange, waits one second, hides it, shows a toast and
 * goes back. Separately it observes resultState: a response with success 200 clears the saved
 * user, marks the app logged out and opens the login screen, while other codes or request errors
 * only show a toast.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.showFragmentConfirmDialog
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.databinding.FragmentCloseAccountBinding
import com.qualevik.shop.viewmodel.CloseAccountViewModel
import kotlinx.coroutines.delay
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import kotlin.concurrent.thread

/**
 *注销账号页面
 */
class CloseAccountFragment : BaseFragment<CloseAccountViewModel, FragmentCloseAccountBinding>() {

    override fun layoutId(): Int = R.layout.fragment_close_account

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.close_account)
        initListener()
    }

    private fun initListener() {
        mDatabind.tvCloseAccount.clickNoRepeat {
            showFragmentConfirmDialog(getString(R.string.apply_close)) {
                mViewModel.loadingChange.showDialog.postValue("正在提交申请...")
                // The worker thread only launches a coroutine on lifecycleScope; launchWhenStarted
                // holds the body until the fragment is at least started, and the one-second delay
                // runs in that coroutine, not on the thread.
                thread {
                    lifecycleScope.launchWhenStarted {
                        delay(1000L)
                        mViewModel.loadingChange.dismissDialog.postValue(true)//隐藏弹框
                        showToast("提交成功！")
                        nav().navigateUp()
                    }
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.resultState.observe(this) {
            // parseState passes the response data to the first lambda and the failure to the
            // second, whose errorMsg is shown.
            parseState(it, {
                if (it.success == 200) {
                    AppPrefs.saveUser(null)
                    AppPrefs.setLogin(false)
                    AppPrefs.setLogout(true)
                    nav().navigateAction(R.id.action_to_loginFragment)
                } else {
                    showToast(it.msg)
                }
            }, {
                showToast(it.errorMsg)
            })
        }
    }
}
