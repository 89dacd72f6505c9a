/*
 * Password settings screen: it sets the title bar text to password_setting and wires the
 * modify-pay-password menu entry to navigate through action_to_modifyPayPwdFragment.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView

import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.databinding.FragmentPasswordSettingBinding
import com.qualevik.shop.viewmodel.PasswordSettingViewModel

import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class PasswordSettingFragment : BaseFragment<PasswordSettingViewModel, FragmentPasswordSettingBinding>() {

    override fun layoutId(): Int = R.layout.fragment_password_setting

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, false)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.password_setting)
        initMenuListener()
    }

    private fun initMenuListener() {
        // clickNoRepeat filters fast repeated taps so that the navigation action is not triggered
        // twice in a row.
        mDatabind.menuModifyPayPwd.clickNoRepeat {
            nav().navigateAction(R.id.action_to_modifyPayPwdFragment)
        }
    }
}
