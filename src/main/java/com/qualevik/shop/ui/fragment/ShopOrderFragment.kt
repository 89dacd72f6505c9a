/*
 * Lists the logged-in member's orders. Each time the screen resumes, it asks ShopOrderViewModel
 * for a refreshed list for that member. The resulting ListDataUiState is applied to the adapter,
 * the load-state view and the refresh layout through handleListData. The LoadService wraps
 * refreshLayout, and its retry callback shows loading and repeats the same request.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.data.model.bean.ShopOrder
import com.qualevik.shop.data.model.bean.request.RequestOrder
import com.qualevik.shop.databinding.FragmentShopOrderBinding
import com.qualevik.shop.ui.adapter.ShopOrderAdapter
import com.qualevik.shop.viewmodel.ShopOrderViewModel
import com.kingja.loadsir.core.LoadService
import state.ListDataUiState

/**
 * 描述	我的订单
 */
class ShopOrderFragment : BaseFragment<ShopOrderViewModel,FragmentShopOrderBinding>() {
    override fun layoutId()= R.layout.fragment_shop_order
    private val shopOrderAdapter by lazy { ShopOrderAdapter() }
    private lateinit var loadsir:LoadService<Any>
    private lateinit var requestOrder:RequestOrder

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvOrder.adapter = shopOrderAdapter
        loadsir = initLoadService(mDatabind.refreshLayout) {
            showLoading(loadsir)
            getShopOrderByType(true)
        }
    }

    /**
     * The list reloads on every resume, so returning from another screen refreshes it.
     */
    override fun onResume() {
        super.onResume()
        getShopOrderByType(true)
    }

    /**
     * When userInfo is null nothing is requested, and the list and load state stay as they were.
     * Otherwise requestOrder is rebuilt on each call with only member_id set.
     */
    private fun getShopOrderByType(refresh:Boolean,page:Int = 1){
        val userInfo = appViewModel.userInfo.value
        if (userInfo != null) {
            requestOrder = RequestOrder().apply{
                member_id=userInfo.id
            }
            mViewModel.loadOrders(
                refresh,
                requestOrder
            )
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.shopOrderState.observe(this){
            handleOrderResult(it)
        }
    }

    /**
     * handleListData updates the adapter, the LoadService state and the refresh layout together.
     */
    private fun handleOrderResult(it: ListDataUiState<ShopOrder>){
        handleListData(it, shopOrderAdapter,loadsir,mDatabind.refreshLayout)
    }
}
