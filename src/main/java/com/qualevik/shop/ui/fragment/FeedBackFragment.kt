/*
 * Shows the header of one platoon order and a paged list of its feedback entries. The order
 * arrives as a Parcelable under platoonKey, and bindHeader fills the header once. Every list
 * request calls getFeedBackBy with the order's id: the initial load, the state-page reload,
 * refresh and load-more. Results from feedBackState go through handleListData, which updates the
 * adapter, the state page and the refresh layout.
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
import com.qualevik.shop.data.model.bean.PlatoonEntity
import com.qualevik.shop.databinding.FragmentFeedbackBinding
import com.qualevik.shop.ui.adapter.FeedBackAdapter
import com.qualevik.shop.viewmodel.FeedBackViewModel
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class FeedBackFragment : BaseFragment<FeedBackViewModel, FragmentFeedbackBinding>() {

    private val feedBackAdapter: FeedBackAdapter by lazy { FeedBackAdapter() };

    private lateinit var loadsir: LoadService<Any>

    companion object {
        const val platoonKey = "platoon"
    }

    /**
     * Assigned in initView before the listeners and the reload callback are set up, because all of
     * them read its id.
     */
    private lateinit var platoonEntity :PlatoonEntity;
    override fun layoutId(): Int {
        return R.layout.fragment_feedback;
    }

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, true, R.color.dark_orange)
        mDatabind.titleBar.findViewById<TextView>(R.id.title)
            .text = getString(R.string.customer_feedback_detail)
        // Without the argument, a default PlatoonEntity is used, so the header and every request
        // fall back to its default fields and id.
        platoonEntity = arguments?.getParcelable(platoonKey) ?: PlatoonEntity();
      bindHeader(platoonEntity)

        mDatabind.rvFeedback.apply {
            adapter = feedBackAdapter;
            addLineDivider(requireActivity())
        }

        loadsir = initLoadService(mDatabind.refreshLayout) {
            // do reload action here
            showLoading(loadsir)
            // do reload action here
            mViewModel.getFeedBackBy(true, platoonEntity.id)

        }
        initListener();
        // Loads the first page; it is the same call that a pull-to-refresh makes.
        mViewModel.getFeedBackBy(true, platoonEntity.id)

    }

    private fun bindHeader(platoonEntity: PlatoonEntity){
        mDatabind.feedHeader.apply {
            // order_type 0 selects the online-payment prefix; any other value selects the offline
            // one.
            findViewById<TextView>(R.id.tv_order_num).text = if(platoonEntity.order_type == 0) "线上支付订单${platoonEntity.ordersn}" else  "线下支付订单${platoonEntity.ordersn}" ;
            // Statuses 0, 1 and 2 have their own labels; every other value, including unknown
            // ones, shows the completed label.
            findViewById<TextView>(R.id.feedbackStatus).text = when(platoonEntity.status){
                0 ->  "排队中";
                1 -> "回馈中"
                2 -> "回馈失效"

                else -> "回馈完成"
            }
            // plan is shown as a percentage, e.g. 40 becomes "40%".
            findViewById<TextView>(R.id.feed_progress).text = "${platoonEntity.plan}%";
            findViewById<TextView>(R.id.tv_pay).text = platoonEntity.pay_number;
            findViewById<TextView>(R.id.platformFeed).text = platoonEntity.feedback;
            findViewById<TextView>(R.id.tv_time).text = platoonEntity.create_time;


        }
    }

    private fun initListener() {
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
              mViewModel.getFeedBackBy(true, platoonEntity.id);
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                mViewModel.getFeedBackBy(false, platoonEntity.id)
            }
        })
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.feedBackState.observe(this, {
            handleListData(it, feedBackAdapter, loadsir, mDatabind.refreshLayout)
        });
    }
}
