/*
 * Fragment bound to the invite layout; initView is empty, so nothing beyond the layout is set up.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.databinding.FragmentInviteBinding
import com.qualevik.shop.viewmodel.InviteViewModel

class InviteFragment(inviteType: Int = 0) : BaseFragment<InviteViewModel, FragmentInviteBinding>() {

    override fun layoutId(): Int = R.layout.fragment_invite

    override fun initView(savedInstanceState: Bundle?) {

    }

}
