/*
 * Changes the bound phone number through ModifyPhoneViewModel, which the layout reaches via
 * modifyPhoneVm. The send button disables itself and requests a code, and a successful send starts
 * codeCountDown. Confirm submits modifyMobile, whose result parseState splits between
 * ModifyPhoneResultHandler and ModifyPhoneErrorToast. codeCountDown also serves the login and
 * payment-password screens.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.databinding.FragmentModifyPhoneBinding
import com.qualevik.shop.viewmodel.ModifyPhoneViewModel
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 修改绑定手机
 */
class ModifyPhoneFragment : BaseFragment<ModifyPhoneViewModel, FragmentModifyPhoneBinding>() {

    /**发送验证码倒计时*/
    private val sendCodeTimer = codeCountDown { mDatabind.tvSendCode }

    override fun layoutId(): Int = R.layout.fragment_modify_phone

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = "修改绑定手机"
        mDatabind.modifyPhoneVm = mViewModel
        mDatabind.tvSendCode.clickNoRepeat {
            // Disabled while the code is on its way; CodeSendErrorHandler enables it again.
            it.isEnabled = false
            mViewModel.sendCode()
        }
        mDatabind.tvConfirm.clickNoRepeat {
            mViewModel.modifyMobile()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.sendCodeResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { _: Any? ->
                showToast("发送成功！")
                sendCodeTimer.start()
            }, CodeSendErrorHandler(this))
        }
        mViewModel.modifyResult.observe(viewLifecycleOwner) { state ->
            parseState(state, ModifyPhoneResultHandler(this), ModifyPhoneErrorToast)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stopping the timer keeps its ticks from reaching a view that no longer exists.
        sendCodeTimer.cancel()
    }
}

/** The 60 s after a code was sent, counted down on [button], which is then enabled as "重新发送". */
internal fun codeCountDown(button: () -> TextView) = object : CountDownTimer(60000, 1000) {
    // button is a function rather than a view, so each tick looks up the current binding's view.
    // Seconds are rounded down: 42999 ms left shows 42s.
    override fun onTick(millisUntilFinished: Long) {
        button().text = "${millisUntilFinished / 1000}s"
    }

    // After a successful send the button stays disabled until this point.
    override fun onFinish() {
        button().run {
            isEnabled = true
            text = "重新发送"
        }
    }
}
