/*
 * Feedback screen with four tabs in a view pager. There are three MyFeedBackFragment lists, built
 * with the codes 0, 1 and 3, followed by a rules page. These are paired by position with the tab
 * titles queueing, feeding, feeded and feedback rules.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.initViewPager
import com.qualevik.shop.databinding.FragmentPlatoonBinding
import com.qualevik.shop.viewmodel.PlatoonViewModel

class PlatoonFragment : BaseFragment<PlatoonViewModel, FragmentPlatoonBinding>() {

    private val mFragments: ArrayList<Fragment> = arrayListOf()

    override fun layoutId(): Int = R.layout.fragment_platoon

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.mine_feedback)

        initVpData()
        initBinding()
    }

    private fun initVpData() {
        mFragments.run {
            // Clearing first stops a second run of initView from appending duplicate pages.
            clear()
            add(MyFeedBackFragment.newInstance(0))
            add(MyFeedBackFragment.newInstance(1))
            // The codes are passed as given. The list order must match the title order passed to
            // setViewPager below.
            add(MyFeedBackFragment.newInstance(3))
            add(FeeBackRulesFragment())
        }
        // With four pages, a limit of 4 keeps every page created while the user switches tabs.
        mDatabind.vpPlatoon.offscreenPageLimit = 4
        mDatabind.vpPlatoon.initViewPager(childFragmentManager, mFragments)
        mDatabind.platoonTabs.setViewPager(
            mDatabind.vpPlatoon,
            arrayOf(
                getString(R.string.queueing),
                getString(R.string.feeding),
                getString(R.string.feeded),
                getString(R.string.feedback_rules),
            ),
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-applies the status bar with white on each resume, on top of the plain call made in
        // initView.
        initStatusBar(mDatabind.titleBar, false, R.color.white)
    }

    private fun initBinding() = with(mDatabind) {
    }
}
