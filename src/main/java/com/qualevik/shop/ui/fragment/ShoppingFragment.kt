/*
 * Sets up an order screen: a colored title bar, then a view pager of five ShopOrderFragment pages
 * joined to a tab strip of five labels. The tab strip is attached only after the pager has its
 * pages, and labels pair with pages by index.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.initViewPager
import com.qualevik.shop.databinding.FragmentShoppingBinding
import com.qualevik.shop.viewmodel.ShoppingViewModel

class ShoppingFragment : BaseFragment<ShoppingViewModel, FragmentShoppingBinding>() {

    override fun layoutId(): Int = R.layout.fragment_shopping

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, true, R.color.dark_orange)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.shopping_order)

        // Five separate instances, one per tab. Each is built with no arguments, so nothing in
        // this code tells the pages apart.
        mDatabind.vpOrder.initViewPager(
            childFragmentManager, arrayListOf<Fragment>(
                ShopOrderFragment(), ShopOrderFragment(), ShopOrderFragment(), ShopOrderFragment(), ShopOrderFragment()
            )
        )
        mDatabind.tabOrder.setViewPager(
            mDatabind.vpOrder, arrayOf(
                getString(R.string.all),
                getString(R.string.wait_pay),
                getString(R.string.wait_receieve),
                getString(R.string.receieved),
                getString(R.string.sale_service)
            )
        )
    }

}
