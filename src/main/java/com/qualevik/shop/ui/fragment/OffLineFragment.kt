/*
 * Hosts the offline-order screen: it sets the title bar, fills vpOrder with four
 * OffLineOrderFragment pages for status codes 5, 4, 3 and 2, and binds tabOrder to them with four
 * labels. The pages are created under childFragmentManager, and the labels pair with pages by
 * position, so both lists must keep the same length and order.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.initViewPager
import com.qualevik.shop.databinding.FragmentOfflineBinding
import com.qualevik.shop.viewmodel.OffLineViewModel

class OffLineFragment : BaseFragment<OffLineViewModel, FragmentOfflineBinding>() {


    override fun layoutId() = R.layout.fragment_offline

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar,true,R.color.dark_orange)
        // The title TextView is looked up by id inside the title bar view, so that layout must
        // contain R.id.title.
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.offline_order)
        //初始化 viewpager
        mDatabind.vpOrder.initViewPager(childFragmentManager, arrayListOf<Fragment>(
            OffLineOrderFragment.newInstance(5),
            OffLineOrderFragment.newInstance(4),
            OffLineOrderFragment.newInstance(3),
            OffLineOrderFragment.newInstance(2)
        ))
        //初始化 tablayout
        mDatabind.tabOrder.setViewPager(
            mDatabind.vpOrder,
            arrayOf(
                getString(R.string.all),
                getString(R.string.wait_pay),
                getString(R.string.wait_use),
                getString(R.string.refund)
            )
        )
    }
}
