/*
 * Shows one list of offline orders filtered by a status code read from the arguments. Three
 * triggers reload from the first page: the first lazy load, pull-to-refresh and the retry action
 * of the load-state view. Load-more calls with isFirstPage false. Before each call to
 * getOffLineOrder, requestOrders writes the status and member id into the view model's shared
 * request. Results return through offlineOrderLiveData, and handleListData passes them to the
 * adapter, the load-state view and the refresh layout.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle

import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.databinding.FragmentOfflineOrderBinding
import com.qualevik.shop.ui.adapter.OfflineOrderAdapter
import com.qualevik.shop.viewmodel.OffLineOrderViewModel
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class OffLineOrderFragment : BaseFragment<OffLineOrderViewModel, FragmentOfflineOrderBinding>() {

    //订单数据
    private val offlineOrderAdapter: OfflineOrderAdapter by lazy { OfflineOrderAdapter() }

    /**
     * Assigned in initView and used by both the retry lambda and the observer; reading it before
     * that assignment throws UninitializedPropertyAccessException.
     */
    private lateinit var loadsir: LoadService<Any>

    companion object Factory {
        const val ARG_ORDER_STATUS = "order_status"

        fun newInstance(orderStatus:Int): OffLineOrderFragment {
            val args = Bundle().apply {
                putInt(ARG_ORDER_STATUS, orderStatus)
            }
            val fragment = OffLineOrderFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * 订单状态
     */
    var orderStatus = 5

    override fun layoutId(): Int = R.layout.fragment_offline_order

    override fun initView(savedInstanceState: Bundle?) {
        //从arguments中获取订单状态
        arguments?.let {
            // With no arguments, orderStatus keeps 5; with a bundle that lacks the key, getInt
            // returns 0.
            orderStatus = it.getInt(ARG_ORDER_STATUS)
        }
        //初始化 recyclerview
        mDatabind.rvOrder.adapter = offlineOrderAdapter
        initRefreshListener()
        loadsir = initLoadService(mDatabind.refreshLayout) {
            //点击重试的逻辑
            showLoading(loadsir)
            requestOrders(true)
        }
    }

    private fun initRefreshListener() {
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object :OnRefreshLoadMoreListener {

            override fun onRefresh(refreshLayout: RefreshLayout) {
               requestOrders(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                requestOrders()
            }
        })
    }

    private fun requestOrders(isFirstPage:Boolean = false) {
        //设置请求参数
        mViewModel.request.status = orderStatus
        // When no user info is present, member_id keeps whatever value the shared request already
        // held.
        appViewModel.userInfo.value?.let {
            mViewModel.request.member_id = it.id
        }
        mViewModel.getOffLineOrder(isFirstPage)
    }

    //懒加载--仅当fragment可见时才加载数据
    override fun lazyLoadData() {
        super.lazyLoadData()
        requestOrders(true)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.offlineOrderLiveData.observe(this){
            handleListData(it, offlineOrderAdapter, loadsir, mDatabind.refreshLayout)
        }
    }
}
