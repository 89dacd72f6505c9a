/*
 * Binds a phone number to an account reached through an id passed in the fragment arguments. The
 * user asks the view model for a code, then submits the phone, the code, an optional invite id and
 * the id fields chosen by bindType. The view model's two LiveData results come back through
 * handleSendCodeResult and handleBindResult. A 60-second CountDownTimer keeps the send button
 * disabled from a successful send until onFinish, and it is cancelled with the view. A successful
 * bind stores the user in AppPrefs, publishes it on appViewModel and moves to the main screen.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.os.CountDownTimer
import android.widget.TextView
import com.blankj.utilcode.util.LogUtils
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.hideKeyboard
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.databinding.FragmentBindPhoneBinding
import com.qualevik.shop.viewmodel.BindPhoneViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 *绑定手机号页面
 */
class BindPhoneFragment : BaseFragment<BindPhoneViewModel, FragmentBindPhoneBinding>() {

    /**
     * Selects which id field the bind request carries: 1 sends openid (plus access_token when
     * present), 2 sends user_id, and any other value sends neither.
     */
    private var bindType: Int = 1
    private var openId = ""
    private var accessToken = ""

    companion object BindPhoneCompanion {
        const val BIND_TYPE = "bind_type"
        const val THIRD_ID = "third_id"
        const val ACCESS_TOKEN = "access_token"
    }

    /**发送手机验证码倒计时*/
    private val sendCodeTimer = object : CountDownTimer(60000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // The remaining milliseconds are integer-divided, so 42,700 ms left shows as "42s".
            mDatabind.tvSend.text = "${millisUntilFinished / 1000}s"
        }

        override fun onFinish() {
            mDatabind.tvSend.run {
                // Re-enables sending once the 60 seconds run out; handleSendCodeResult disabled
                // the button when the send succeeded.
                isEnabled = true
                text = "重新发送"
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_bind_phone

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // Bundle.getInt yields 0 when the key is missing, and 0 matches neither branch of the
            // when in the bind click handler.
            bindType = it.getInt(BIND_TYPE)
            openId = it.getString(THIRD_ID).toString()
            accessToken = it.getString(ACCESS_TOKEN).toString()
        }
        // Logs only whether a token is present, masking its value.
        LogUtils.dTag("accessToken", "==" + if (accessToken.isEmpty()) "" else "***")
        initStatusBar(mDatabind.titleBar)
        mDatabind.bindPhoneVm = mViewModel
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = "绑定手机号"

        initListener()
    }

    private fun initListener() {
        mDatabind.tvSend.clickNoRepeat {
            mViewModel.sendCode()
        }

        mDatabind.tvBind.clickNoRepeat {
            val paraMap = HashMap<String, Any>()
            paraMap["username"] = mViewModel.phone.get()
            paraMap["code"] = mViewModel.code.get()
            // The invite id is sent as member_id only when AppPrefs holds one.
            AppPrefs.getInviteId()?.let {
                paraMap["member_id"] = it
            }
            when (bindType) {
                1 -> {
                    paraMap["openid"] = openId
                    // access_token is left out when empty, so an empty token is never sent.
                    if (accessToken.isNotEmpty()) {
                        paraMap["access_token"] = accessToken
                    }
                }
                2 -> paraMap["user_id"] = openId
            }
            mViewModel.bindPhone(paraMap)
        }
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.run {
            sendCodeResult.observeInFragment(this@BindPhoneFragment) {
                handleSendCodeResult(it)
            }
            bindPhoneResult.observeInFragment(this@BindPhoneFragment) {
                handleBindResult(it)
            }
        }
    }

    private fun handleSendCodeResult(it: ApiResponse<Any?>) {
        if (it.success == 200) {
            showToast("发送成功！")
            mDatabind.tvSend.isEnabled = false
            // The button stays disabled until the timer's onFinish; a failed send re-enables it at
            // once.
            sendCodeTimer.start()
        } else {
            showToast(it.msg)
            mDatabind.tvSend.isEnabled = true
        }
    }

    private fun handleBindResult(it: ApiResponse<UserInfo>) {
        if (it.success == 200) {
            if (AppPrefs.getInviteId() != null)
            AppPrefs.setInviteId("")
            AppPrefs.saveUser(it.data)
            AppPrefs.setLogin(true)
            // postValue lets any screen observing appViewModel.userInfo pick up the newly bound
            // user.
            appViewModel.userInfo.postValue(it.data)

            showToast("绑定成功！")
            hideKeyboard(requireActivity())
            nav().navigateAction(R.id.action_to_mainFragment)
        } else {
            showToast(it.msg)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops further ticks after the view is gone, since onTick and onFinish write to
        // mDatabind.
        sendCodeTimer.cancel()
    }
}
