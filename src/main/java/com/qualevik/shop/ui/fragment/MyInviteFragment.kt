/*
 * Shows how many people the current member has invited and lists them by invite level, switched
 * with two tabs. initView sets up the title bar and tabs and registers listeners; initData creates
 * the load-state view, attaches the adapter, sets the member id and loads the first list.
 * Selecting a tab changes the request's getlevel and reloads. inviteInfoLiveData updates the
 * totals and tab labels and keeps the info for the "invited me" dialog. peopleListLiveData feeds
 * the list through handleListData. Only pull-to-refresh is offered; load-more is disabled.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.afollestad.materialdialogs.lifecycle.lifecycleOwner
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.data.bind.ImageBindingAdapter
import com.qualevik.shop.data.model.bean.InviteInfo
import com.qualevik.shop.databinding.FragmentMyInviteBinding
import com.qualevik.shop.ui.adapter.InviteAdapter
import com.qualevik.shop.viewmodel.MyInviteViewModel
import com.google.android.material.tabs.TabLayout
import com.kingja.loadsir.core.LoadService
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 我的邀请，根据tab的选择，显示不同等级的邀请人
 */
class MyInviteFragment : BaseFragment<MyInviteViewModel, FragmentMyInviteBinding>() {
    /**
     * Holds the latest value from inviteInfoLiveData and is null until it arrives, so tapping
     * "invited me" earlier does nothing.
     */
    private var inviteInfo: InviteInfo? = null
    private val inviteAdapter: InviteAdapter by lazy { InviteAdapter() }
    private lateinit var loadsir: LoadService<Any>
    /**
     * Built on first use and kept for reuse.
     */
    private var inviteMeDialog: MaterialDialog? = null

    override fun layoutId() = R.layout.fragment_my_invite

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, true, R.color.dark_orange)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = "我的邀请"
        setupTabs()
        initListener()
    }

    override fun initData() {
        super.initData()
        // loadsir is created here, before the list observer can need it; retry shows loading and
        // reloads from the first page.
        loadsir = initLoadService(mDatabind.refreshLayout) {
            showLoading(loadsir)
            loadInvites(true)
        }
        mDatabind.rvInvite.adapter = inviteAdapter
        // Without a user in appViewModel, member_id keeps its previous value.
        appViewModel.userInfo.value?.let {
            mViewModel.request.member_id = it.id
        }
        // The tab listener was added after the tabs, so no selection callback has run yet, and
        // this load uses the request's existing getlevel.
        loadInvites(true)
    }

    private fun loadInvites(refresh: Boolean) {
        mViewModel.getSubordinate(refresh)
    }

    private fun setupTabs() {
        // Tabs carry ids so the listener maps them by id; the zero counts in the labels are
        // replaced once inviteInfoLiveData delivers.
        val tab1 = mDatabind.tabInvite.newTab()
        tab1.id = R.id.tab_direct
        tab1.text = "直接邀请（0人）"
        mDatabind.tabInvite.addTab(tab1)
        val tab2 = mDatabind.tabInvite.newTab()
        tab2.text = "其他邀请（0人）"
        tab2.id = R.id.tab_other
        mDatabind.tabInvite.addTab(tab2)
    }

    private fun initListener() {
        mDatabind.tvInviteMe.clickNoRepeat {
            inviteInfo?.let { showInviteMePeople(it) }
        }
        mDatabind.tabInvite.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A tab with another id, or none, leaves getlevel as it is but still reloads.
                when (tab?.id) {
                    R.id.tab_direct -> mViewModel.request.getlevel = mViewModel.levelOne
                    R.id.tab_other -> mViewModel.request.getlevel = mViewModel.levelTwo
                }
                loadInvites(true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
        // The list is loaded as a whole, so only pull-to-refresh is enabled.
        mDatabind.refreshLayout.setEnableLoadMore(false)
        mDatabind.refreshLayout.setOnRefreshListener { loadInvites(true) }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.run {
            inviteInfoLiveData.observe(this@MyInviteFragment, Observer {
                inviteInfo = it
                // The total is the sum of both levels, e.g. 3 direct and 5 other invites give
                // "8人"; the tabs are found by position, matching the order they were added in.
                mDatabind.totalInvite.text = "${it.level_one_count + it.level_two_count}人"
                mDatabind.tabInvite.getTabAt(0)?.text = "直接邀请（${it.level_one_count}人）"
                mDatabind.tabInvite.getTabAt(1)?.text = "其他邀请（${it.level_two_count}人）"
            })
            peopleListLiveData.observe(this@MyInviteFragment, Observer {
                handleListData(it, inviteAdapter, loadsir, mDatabind.refreshLayout)
            })
        }
    }

    private fun showInviteMePeople(inviteMe: InviteInfo) {
        // Does not build or show a dialog when the activity is gone or finishing.
        if (activity == null || requireActivity().isFinishing) return
        // The views are filled only when the dialog is built, from the InviteInfo passed that
        // first time; later calls only show it again.
        if (inviteMeDialog == null) {
            inviteMeDialog = MaterialDialog(requireActivity())
                .cancelable(true)
                .cancelOnTouchOutside(false)
                .cornerRadius(5f)
                .customView(R.layout.layout_invite_me_people)
                .lifecycleOwner(this)
            inviteMeDialog?.getCustomView()?.run {
                findViewById<TextView>(R.id.tv_name).text = inviteMe.parent_nickname
                findViewById<TextView>(R.id.tv_join_time).text = inviteMe.parent_create_time
                val imgHead = findViewById<ImageView>(R.id.iv_head)
                ImageBindingAdapter.loadCircleImage(imgHead, inviteMe.parent_avatar)
                findViewById<ImageView>(R.id.iv_close).setOnClickListener {
                    inviteMeDialog?.dismiss()
                }
            }
        }
        inviteMeDialog?.show()
    }
}
