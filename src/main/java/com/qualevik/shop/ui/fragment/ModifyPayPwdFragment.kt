/*
 * Lets the member set a payment password using a verification code. The send button asks
 * ModifyPayPwdViewModel for a code for the stored user's username; on success it runs the shared
 * 60-second codeCountDown. The confirm button copies the member id, code and password into
 * payPwdRequest and calls setPayPwd. The answer's message is always shown, and the screen closes
 * only on code 200.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.databinding.FragmentModifyPayPwdBinding
import com.qualevik.shop.viewmodel.ModifyPayPwdViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 设置支付密码: the code goes to the member's bound phone.
 */
class ModifyPayPwdFragment : BaseFragment<ModifyPayPwdViewModel, FragmentModifyPayPwdBinding>() {

    /**发送验证码倒计时*/
    private val sendCodeTimer = codeCountDown { mDatabind.tvSend }

    override fun layoutId(): Int = R.layout.fragment_modify_pay_pwd

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.password_setting)
        // The user is read once here; if it is null, tapping send does nothing and member_id goes
        // out as 0.
        val user = appViewModel.userInfo.value
        mDatabind.tvSend.clickNoRepeat {
            user?.let { u ->
                it.isEnabled = false
                mViewModel.sendCode(u.username)
            }
        }
        mDatabind.tvConfirm.clickNoRepeat {
            mViewModel.payPwdRequest.apply {
                member_id = user?.id ?: 0
                code = mDatabind.etCode.text.toString()
                pay_password = mDatabind.etPwd.text.toString()
            }
            mViewModel.setPayPwd()
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.codeResult.observe(viewLifecycleOwner) { state ->
            parseState(state, { _: Any? ->
                showToast("发送成功！")
                sendCodeTimer.start()
            }, ModifyPayPwdErrorHandler(this))
        }
        mViewModel.payPwdResult.observeInFragment(this) {
            showToast(it.msg)
            if (it.success == 200) nav().navigateUp()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        sendCodeTimer.cancel()
    }
}
