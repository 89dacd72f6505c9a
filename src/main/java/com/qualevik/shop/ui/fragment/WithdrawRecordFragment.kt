/*
 * Shows a paged list of the current user's withdrawal records. initView sets the title, wraps the
 * refresh layout in a load-state service, attaches the adapter and the refresh/load-more
 * listeners, and then asks for the first page. Every request goes through requestRecords, which
 * passes the user id to the view model. Results return through withdrawRecordState, and
 * handleListData applies them to the adapter, the load state and the refresh layout.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.addLineDivider
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.databinding.FragmentWithdrawRecordBinding
import com.qualevik.shop.ui.adapter.WithdrawRecordAdapter
import com.qualevik.shop.viewmodel.WithdrawRecordViewModel
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class WithdrawRecordFragment : BaseFragment<WithdrawRecordViewModel, FragmentWithdrawRecordBinding>() {

    override fun layoutId(): Int = R.layout.fragment_withdraw_record

    private lateinit var loadsir: LoadService<Any>

    private val withdrawAdapter: WithdrawRecordAdapter by lazy { WithdrawRecordAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = "已提现"
        // loadsir is assigned here, before the observer or the retry callback reads it. On retry
        // it shows the loading state again and reloads from the first page.
        loadsir = initLoadService(mDatabind.refreshLayout) {
            //重试的时候显示加载中
            showLoading(loadsir)
            requestRecords(true)
        }

        initRecyclerView()
        initListener()
        requestRecords(true)
    }

    private fun initListener() {
        with(mDatabind) {
            // Clears any earlier no-more-data state so load-more can fire again.
            refreshLayout.resetNoMoreData()
            refreshLayout.setOnRefreshLoadMoreListener(object: OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // false asks the view model for the next page; true restarts from the first.
                    requestRecords(false)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    requestRecords(true)
                }

            })
        }
    }

    private fun requestRecords(isRefresh: Boolean) {
        // If userInfo or its value is null, no request is made, and the list keeps whatever load
        // state it already shows.
        val member = appViewModel.userInfo?.value
        if (member != null) {
            mViewModel.loadRecords(isRefresh, member.id)
        }
    }

    private fun initRecyclerView() {
        with(mDatabind) {
            recordList.adapter = withdrawAdapter
            recordList.addLineDivider(requireActivity())
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, even while the
        // fragment lives on.
        mViewModel.withdrawRecordState.observe(viewLifecycleOwner) {
            handleListData(it, withdrawAdapter, loadsir, mDatabind.refreshLayout)
        }
    }


}
