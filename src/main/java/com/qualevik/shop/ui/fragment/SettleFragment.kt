/*
 * Shows a settlement list screen whose title and header text depend on the type argument, then
 * fills WaitSettleAdapter with ten default-constructed EarnDetail rows.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.data.model.bean.EarnDetail
import com.qualevik.shop.databinding.FragmentSettleBinding
import com.qualevik.shop.ui.adapter.WaitSettleAdapter
import com.qualevik.shop.viewmodel.SettleViewModel

/**
 * 描述	待结算
 */
class SettleFragment : BaseFragment<SettleViewModel,FragmentSettleBinding>() {
    companion object{
        const val ARG_TYPE = "type"
    }
    override fun layoutId()= R.layout.fragment_settle
    private val settleAdapter by lazy { WaitSettleAdapter() }
    private var settleType = 1

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        // The !! throws when the fragment has no arguments; a bundle without this key makes getInt
        // return 0, which falls to the else branch.
        settleType = arguments?.getInt(ARG_TYPE)!!
        // Type 1 shows the wait-settle texts, and every other value shows the withdrawn texts.
        if (settleType == 1){
            mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.wait_settle)
            mDatabind.tvTop.text =  getString(R.string.wait_settle_detail)
        }else{
            mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.withdrawed)
            mDatabind.tvTop.text = getString(R.string.withdrawed_detail)
        }
        mDatabind.rvSettle.adapter = settleAdapter
        settleAdapter.setNewInstance(mutableListOf<EarnDetail>().apply {
            repeat(10){
                add(EarnDetail())
            }
        })
    }
}
