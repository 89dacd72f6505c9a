/*
 * Runs the app's main screen: a pager driven by a bottom navigation bar whose home, platoon and
 * mine tabs map to pages 0, 1 and 3. The fields pageIndex and selectedMenuId are shared state that
 * tab taps, shared events and the feedback dialog update before moving the pager, and onResume
 * puts the bar back on the remembered tab. The platoon and mine tabs open login when no user is
 * logged in. A payment-success event starts a feedback balance query that may show a dialog
 * leading to the platoon page or the offline orders.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.app.ext.initBottomNavigation
import com.qualevik.shop.app.ext.initMainViewPager
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.app.widget.FeedbackDialog
import com.qualevik.shop.databinding.FragmentMainBinding
import com.qualevik.shop.viewmodel.MainViewModel
import com.qualevik.shop.viewmodel.PersonalViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction

class MainFragment : BaseFragment<MainViewModel, FragmentMainBinding>() {

    //页码，默认定位首页
    private var pageIndex = 0

    //记录底部导航选中项，默认定位首页
    private var selectedMenuId = R.id.menu_home


    private val personalViewModel: PersonalViewModel by viewModels()

    override fun layoutId(): Int {
        return R.layout.fragment_main

    }

    override fun initView(savedInstanceState: Bundle?) {
        //初始化页面
        mDatabind.vpMain.initMainViewPager(this)
        //初始化底部导航栏
        mDatabind.bottomView.itemIconTintList = null
        mDatabind.bottomView.initBottomNavigation {
            when (it) {
                R.id.menu_home -> {
                    //首页界面
                    pageIndex = 0
                    selectedMenuId = R.id.menu_home
                    mDatabind.vpMain.setCurrentItem(pageIndex, false)
                    initStatusBar(isDarkFont = true, colorId = R.color.dark_orange)
                    getEventViewModel().visibilityEvent.postValue(true)
                }

                R.id.menu_mine -> {
                    // When logged out, pageIndex keeps its earlier value, so the pager stays on
                    // the page it already showed while login opens; from home, for example, the
                    // call below is setCurrentItem(0).
                    if (AppPrefs.isLogin()) {
                        pageIndex = 3
                        selectedMenuId = R.id.menu_mine
                        //查询个人信息
                        appViewModel.userInfo.value?.let { user ->
                            personalViewModel.queryMemberInfo(user.id)
                        }
                    } else {
                        nav().navigateAction(R.id.action_to_loginFragment)
                    }
                    mDatabind.vpMain.setCurrentItem(pageIndex, false)
                }

                R.id.menu_platoon -> {
                    if (AppPrefs.isLogin()) {
                        pageIndex = 1
                        selectedMenuId = R.id.menu_platoon
                    } else {
                        nav().navigateAction(R.id.action_to_loginFragment)
                    }
                    mDatabind.vpMain.setCurrentItem(pageIndex, false)
                }
            }
        }
    }

    //重新显示时恢复底部导航选中项
    override fun onResume() {
        super.onResume()
        // The field lives on the fragment rather than its view, so the last tab outlasts the bar
        // and is written back whenever this screen returns to the front.
        mDatabind.bottomView.selectedItemId = selectedMenuId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On this fragment's own lifecycle, not its view's: the pay screen posts the payment and
        // then pops back here, so the event comes while this view is gone and arrives on start.
        getEventViewModel().paySuccessEvent.observe(this) {
            queryFeedback()
        }

        // These two events come from any screen (the token check, log out), also while this one
        // lies under another, so they are observed for as long as the activity shows.
        //监听弹出登录请求
        getEventViewModel().loginExpired.observe(requireActivity()) {
            if (it) {
                nav().navigateAction(R.id.action_to_loginFragment)
            }
        }

        //监听底部导航项切换
        getEventViewModel().selectedMenuId.observe(requireActivity()) {
            selectedMenuId = it
            //页面跳转到首页
            if (selectedMenuId == R.id.menu_home) {
                pageIndex = 0
            }
            mDatabind.vpMain.setCurrentItem(pageIndex, false)
        }
    }

    override fun createObserver() {
        super.createObserver()
        //监听个人信息加载状态
        addLoadingObserve(personalViewModel)
    }

    private fun queryFeedback() {
        // launchWhenStarted holds the block until the fragment is at least started, so the query
        // runs once this screen is back on top after the pay screen pops.
        lifecycleScope.launchWhenStarted {
            val userInfo = appViewModel.userInfo.value ?: return@launchWhenStarted
            // runCatching turns any exception from the network call into the failure branch, which
            // shows its message in a toast instead of crashing.
            runCatching {
                getApiService().getAppFeedBackBalance(userInfo.id)
            }.onSuccess {
                it.data.run {
                    // Only type 1 shows the dialog; any other value ends here without telling the
                    // user anything.
                    if (type == 1) {
                        //type为1时显示回馈弹窗
                        val feedback = this.num.toDouble()
                        // The message argument is left out, so the dialog shows the default
                        // payment text with this amount.
                        showFeedbackDialog(
                            goPlatoon = {
                                getEventViewModel().refreshEvent.postValue(true)
                                pageIndex = 1
                                selectedMenuId = R.id.menu_platoon
                                mDatabind.bottomView.selectedItemId = selectedMenuId
                                mDatabind.vpMain.setCurrentItem(pageIndex, false)
                            }, goOrder = {
                                nav().navigateAction(R.id.action_to_offLineOrderFragment)
                            },
                            feedback = feedback
                        )
                    }
                }
            }.onFailure {
                showToast("错误码：${it.message}")
            }
        }
    }

    /**
     * The amount is formatted through moneyFormat with a yuan sign in front, and the two lambdas
     * are handed to the dialog as its callbacks.
     */
    private fun showFeedbackDialog(
        goPlatoon: () -> Unit, goOrder: () -> Unit,
        message: String = "支付成功，平台将公排回馈您",
        feedback: Double = 10.0
    ) {
        val feedDialog = FeedbackDialog(requireActivity(), R.style.FeedBackDialog, message, "¥" + moneyFormat.format(feedback), { goPlatoon() }, { goOrder() })
        feedDialog.show()
    }
}
