/*
 * Shows the current user's invite link as a QR code and lets the user share it. initView requests
 * the code only when user info is present. The observer stores the returned LinkEntity in
 * shareLink and draws its link into ivQrCode, and the share button reads that stored link.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.util.showQrCode
import com.qualevik.shop.app.util.shareLink
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.LinkEntity
import com.qualevik.shop.databinding.FragmentInviteCodeBinding
import com.qualevik.shop.viewmodel.InviteCodeViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class InviteCodeFragment : BaseFragment<InviteCodeViewModel, FragmentInviteCodeBinding>() {

    /**
     * Stays null until the invite code loads, so a tap on share before then does nothing.
     */
    private var shareLink: LinkEntity? = null

    override fun layoutId(): Int = R.layout.fragment_invite_code

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, true, R.color.transparent)

        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.my_invite_code)

        initShareButton()

        // No request is made when no user is loaded, so the QR code stays empty.
        appViewModel.userInfo.value?.let {
            mViewModel.getInviteCode(it.id)
        }
    }

    private fun initShareButton() {
        mDatabind.tvShare.clickNoRepeat {
            shareLink?.let {
                shareLink(requireActivity(), it.link)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // parseState splits success from failure; a failure shows the error code in a toast and
        // leaves shareLink and the QR code unchanged.
        mViewModel.inviteCodeState.observe(this) { resultState ->
            parseState(resultState, { linkEntity ->
                shareLink = linkEntity
                showQrCode(requireActivity(), linkEntity.link, mDatabind.ivQrCode, "", false)
            }, { errorResult ->
                showToast("错误码：${errorResult.errCode}")
            })
        }
    }

}
