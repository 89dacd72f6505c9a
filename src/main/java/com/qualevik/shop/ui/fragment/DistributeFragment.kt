/*
 * Shows distribution earnings as four tabs over a ViewPager, each page its own EarningFragment.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.initViewPager
import com.qualevik.shop.databinding.FragmentDistributeBinding
import com.qualevik.shop.viewmodel.DistributeViewModel

/**
 *分销收益页面
 */
class DistributeFragment : BaseFragment<DistributeViewModel, FragmentDistributeBinding>() {

    override fun layoutId(): Int = R.layout.fragment_distribute

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, true, R.color.dark_orange)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.distribution_income)

        // Page order must match the tab titles below by index; the first page is created with 3
        // and the other three with -1.
        val fragments = arrayListOf(
            EarningFragment.newInstance(3),
            EarningFragment.newInstance(-1),
            EarningFragment.newInstance(-1),
            EarningFragment.newInstance(-1)
        )

        // childFragmentManager ties the pages' lifecycle to this fragment rather than to the
        // activity.
        mDatabind.vpEarn.initViewPager(childFragmentManager, fragments)

        mDatabind.tabEarn.setViewPager(
            mDatabind.vpEarn,
            arrayOf(
                getString(R.string.all),
                getString(R.string.paid),
                getString(R.string.receieved),
                getString(R.string.settled)
            )
        )
    }
}
