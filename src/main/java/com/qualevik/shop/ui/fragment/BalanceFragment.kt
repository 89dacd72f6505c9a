/*
 * Shows the signed-in user's balance and a paged list of balance entries, and lets the user go on
 * to withdraw only with a positive balance and a passed identity check. initView sets up the
 * listeners, a load-state wrapper around the refresh layout and the list adapter. initData puts
 * the user id on the view model's request and starts the first balance and detail queries.
 * createObserver sends shared user info to the balance label and the view model's list state to
 * handleListData. Pull-to-refresh passes true to the detail query and also reloads the balance,
 * while load-more passes false.
 */
package com.qualevik.shop.ui.fragment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.BalanceDetails
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.databinding.FragmentBalanceBinding
import com.qualevik.shop.ui.adapter.BalanceDetailAdapter
import com.qualevik.shop.viewmodel.BalanceViewModel
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import state.ListDataUiState
import java.math.BigDecimal
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class BalanceFragment : BaseFragment<BalanceViewModel, FragmentBalanceBinding>() {

    /**
     * Assigned in initView and read by showBalanceDetails, so list state must not arrive before
     * initView runs, or the lateinit access throws.
     */
    private lateinit var loadsir: LoadService<Any>

    /**
     * Lazy, so the recycler view and handleListData share one adapter instance.
     */
    private val balanceAdapter: BalanceDetailAdapter by lazy {
        BalanceDetailAdapter()
    }

    override fun layoutId() = R.layout.fragment_balance

    override fun initView(savedInstanceState: Bundle?) {
        initListener()

        // The retry callback shows the loading state and repeats the query with true, the same
        // flag pull-to-refresh uses.
        loadsir = initLoadService(mDatabind.refreshLayout) {
            showLoading(loadsir)
            mViewModel.queryBalanceDetails(true)
        }

        mDatabind.rvDetails.adapter = balanceAdapter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the dark orange status bar styling is applied
        // again each time the fragment comes back.
        initStatusBar(mDatabind.titleBar, true, R.color.dark_orange)
    }

    override fun initData() {
        super.initData()
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.balance)
        // member_id is set before the first detail query. With no user info, balance info is not
        // queried and member_id keeps its old value, but details are still requested.
        appViewModel.userInfo.value?.let {
            mViewModel.balanceRequest.member_id = it.id
            mViewModel.queryBalanceInfo(it.id)
        }
        mViewModel.queryBalanceDetails(true)
    }

    private fun initListener() {
        mDatabind.titleBar.findViewById<ImageView>(R.id.iv_right).clickNoRepeat {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL,
                    Uri.parse("tel:" + "0000-00000000")
                )
            )
        }

        mDatabind.tvWithdraw.clickNoRepeat {
            appViewModel.userInfo.value?.let { userInfo ->
                if (userInfo.balance.isEmpty() || userInfo.balance.toDouble() <= 0.0) {
                    showToast(getString(R.string.balance_zero_cannot_withdraw))
                } else {
                    checkAuth()
                }
            }
        }

        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                mViewModel.queryBalanceDetails(true)
                appViewModel.userInfo.value?.let {
                    mViewModel.queryBalanceInfo(it.id)
                }
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.queryBalanceDetails(false)
            }
        })
    }

    private fun checkAuth() {
        appViewModel.userInfo.value?.let { user ->
            lifecycleScope.launchWhenStarted {
                runCatching {
                    getApiService().getAuthenticationStatus(user.id)
                }.onSuccess {
                    // Only a verified identity (status 1) may go on to withdraw
                    when (it.success) {
                        // Code 200 branches on the verification status, and a status other than 0,
                        // 1 or 2 does nothing. Code 201 goes straight to the auth screen, and any
                        // other code shows the server's message.
                        200 -> {
                            when (it.data.status) {
                                0 -> showToast("实名认证审核中，审核通过后才可提现！")
                                1 -> nav().navigateAction(R.id.action_to_withdrawFragment)
                                2 -> nav().navigateAction(R.id.action_to_authFragment)
                            }
                        }
                        201 -> nav().navigateAction(R.id.action_to_authFragment)
                        else -> {
                            showToast(it.msg)
                        }
                    }
                }.onFailure {
                    showToast("错误：" + it.message)
                }
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        appViewModel.userInfo.observeInFragment(this) {
            showBalance(it)
        }

        // Tied to the view lifecycle, so list updates stop when the view is destroyed.
        mViewModel.balanceDetailsState.observe(viewLifecycleOwner) {
            showBalanceDetails(it)
        }
    }

    private fun BalanceFragment.showBalance(it: UserInfo?) {
        // A null user leaves the label showing its previous text.
        it?.let {
            // BigDecimal parses the balance string exactly, without double rounding, before
            // formatting; an empty balance shows as 0.
            mDatabind.tvBalance.text = moneyFormat.format(BigDecimal(it.balance.ifEmpty { "0" }))
        }
    }

    private fun BalanceFragment.showBalanceDetails(it: ListDataUiState<BalanceDetails>) {
        handleListData(it, balanceAdapter, loadsir, mDatabind.refreshLayout)
    }
}
