/*
 * Screen bound to NearViewModel and the fragment_near layout whose only setup is calling
 * initStatusBar with no arguments; it adds no listeners or observers.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle

import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.databinding.FragmentNearBinding
import com.qualevik.shop.viewmodel.NearViewModel

class NearFragment : BaseFragment<NearViewModel,FragmentNearBinding>() {


    override fun layoutId() = R.layout.fragment_near

    override fun initView(savedInstanceState: Bundle?) {
       initStatusBar()
    }
}
