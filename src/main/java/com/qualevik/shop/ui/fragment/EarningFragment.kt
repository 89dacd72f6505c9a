/*
 * Shows a paged list of distribution records, filtered by one status value taken from the fragment
 * arguments. Every fetch path goes through fetchData: the lazy first load, the state-page reload,
 * pull-to-refresh and load-more. fetchData fills the view model's shared request and then calls
 * getDistribution. Results arrive through distributionState and go to handleListData, which
 * updates the adapter, the state page and the refresh layout together.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.databinding.FragmentEarningBinding
import com.qualevik.shop.ui.adapter.DistributionAdapter
import com.qualevik.shop.viewmodel.DistributeViewModel
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class EarningFragment: BaseFragment<DistributeViewModel,FragmentEarningBinding>(){

    private lateinit var loadsir: LoadService<Any>

    private val earnAdapter: DistributionAdapter by lazy { DistributionAdapter() }

    /**
     * Stays 3 when no arguments are set; if arguments exist but lack the key, Bundle.getInt gives
     * 0 instead.
     */
    var distributeStatus = 3;

    companion object {
        /**
         * Use this instead of the constructor so the status travels in the arguments Bundle, which
         * the framework restores when the fragment is recreated.
         */
        fun newInstance(status: Int): EarningFragment {
            val args = Bundle()
            args.putInt(distributeStatusKey, status)
            val fragment = EarningFragment()
            fragment.arguments = args
            return fragment
        }
        const val distributeStatusKey = "distributeStatus";
    }

    override fun layoutId() = R.layout.fragment_earning

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
           distributeStatus =  it.getInt(distributeStatusKey);
        }
        //状态页配置
        loadsir = initLoadService(mDatabind.refreshLayout) {
            showLoading(loadsir)
            // do reload action here
            fetchData(true);
        }
        mDatabind.rvEarn.adapter = earnAdapter;

        initListener()
    }

    private fun initListener(){
        // Clears any no-more-data flag so that load-more can trigger again.
        mDatabind.refreshLayout.resetNoMoreData()
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                fetchData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                fetchData(false)

            }
        })
    }

    override fun lazyLoadData() {
        super.lazyLoadData()
        fetchData(true)
    }

    /**
     * The refresh flag is passed straight to getDistribution. The request object is changed in
     * place, so when no user info is present, member_id keeps whatever value it last had.
     */
    private fun fetchData(refresh: Boolean){
        mViewModel.request.run {
            status = distributeStatus;

        }
        appViewModel.userInfo.value ?. let {
            mViewModel.request.run {
                member_id = it.id;
            }
        }
        mViewModel.getDistribution(refresh);
    }
    override fun createObserver() {
        super.createObserver()
        mViewModel.distributionState.observe(this,{
            handleListData(it,earnAdapter,loadsir,mDatabind.refreshLayout);
        })
    }
}
