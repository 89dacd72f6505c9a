/*
 * Shows a paged list of the logged-in member's feedback entries, filtered by a status passed in
 * through the fragment's arguments. The first lazy load, pull-to-refresh, load-more, the load
 * service's retry and the shared refresh event all go through loadFeedbacks. loadFeedbacks fills
 * the view model's request parameters and asks it for a page. Results come back on listLiveData,
 * and handleListData spreads them over the adapter, the load-state view and the refresh layout.
 * Tapping an entry navigates to the feedback detail with the entity passed under "platoon".
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.data.model.bean.PlatoonEntity
import com.qualevik.shop.databinding.FragmentMyFeedbackBinding
import com.qualevik.shop.ui.adapter.PlatoonAdapter
import com.qualevik.shop.viewmodel.PlatoonViewModel
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class MyFeedBackFragment : BaseFragment<PlatoonViewModel, FragmentMyFeedbackBinding>() {
    private val adapter: PlatoonAdapter by lazy { PlatoonAdapter() }
    private lateinit var loadsir: LoadService<Any>

    companion object {
        const val FEED_STATUS_KEY = "feedStatus"
        // Stores the status in the arguments bundle, where initView reads it back; the default is
        // 0.
        fun newInstance(feedStatus: Int = 0): MyFeedBackFragment {
            val args = Bundle()
            args.putInt(FEED_STATUS_KEY, feedStatus)
            val fragment = MyFeedBackFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Copied into the status of every request; it stays 0 when the fragment has no arguments.
     */
    var feedStatus: Int = 0

    override fun layoutId() = R.layout.fragment_my_feedback

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            feedStatus = it.getInt(FEED_STATUS_KEY)
        }
        initListener()
        mDatabind.feedbackList.adapter = adapter
        // The retry callback runs only after loadsir is assigned, so it can show the loading state
        // and reload from the first page.
        loadsir = initLoadService(mDatabind.refreshLayout) {
            showLoading(loadsir)
            loadFeedbacks(refresh = true)
        }
    }

    private fun initListener() {
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadFeedbacks(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadFeedbacks(false)
            }
        })
        // The item is cast to PlatoonEntity, so the adapter must hold only that type.
        adapter.setOnItemClickListener { adapter, _, position ->
            val entity = adapter.getItem(position) as PlatoonEntity
            nav().navigateAction(
                R.id.action_to_feedBackFragment, bundleOf(
                    "platoon" to entity
                )
            )
        }
    }

    /**
     * The first page is requested when the fragment is first shown, not in initView.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        loadFeedbacks(refresh = true)
    }

    private fun loadFeedbacks(refresh: Boolean) {
        // A refresh starts again from the first page, so the no-more-data flag left by an earlier
        // last page is cleared here; otherwise load-more would stay off.
        if (refresh) mDatabind.refreshLayout.resetNoMoreData()
        // With no user in appViewModel, nothing is requested and this method does not finish the
        // refresh layout.
        appViewModel.userInfo.value?.let { user ->
            mViewModel.requestParams.member_id = user.id
            // Member and status are set again on every call, so each page matches the current user
            // and this fragment's status.
            mViewModel.requestParams.status = feedStatus
            mViewModel.loadPlatoonData(refresh)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.listLiveData.observe(viewLifecycleOwner, Observer { resultState ->
            handleListData(resultState, adapter, loadsir, mDatabind.refreshLayout)
        })
        // Any refresh event, whatever its Boolean value, reloads the list from the first page.
        getEventViewModel().refreshEvent.observeInFragment(this, Observer {
            onRefreshEvent(it)
        })
    }

    private fun onRefreshEvent(it: Boolean?) {
        loadFeedbacks(refresh = true)
    }
}
