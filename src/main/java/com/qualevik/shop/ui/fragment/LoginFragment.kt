/*
 * Runs the login screen for phone number with verification code, WeChat and Alipay. initView wires
 * the views to LoginViewModel, and createObserver turns each LiveData answer into UI steps. The
 * send-code state drives the shared codeCountDown timer, and a WeChat code becomes a token URL for
 * wechatLogin. Alipay auth info feeds AuthTask, whose user id goes to alipayLogin. A third-party
 * answer leads either to BindPhoneFragment or to loginSuccess, which stores the user and moves to
 * the main screen.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import auth.WechatAuthListener
import com.alipay.sdk.app.AuthTask
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.hideKeyboard
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.app.network.ApiService
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.AuthResult
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.databinding.FragmentLoginBinding
import com.qualevik.shop.viewmodel.LoginViewModel
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.state.ResultState

/**
 * 登录页面: 手机号验证码登录, 微信登录, 支付宝登录
 */
class LoginFragment : BaseFragment<LoginViewModel, FragmentLoginBinding>() {

    /**发送验证码倒计时*/
    private val sendCodeTimer = codeCountDown { mDatabind.sendCodeView }

    override fun layoutId(): Int = R.layout.fragment_login

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.loginVm = mViewModel
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = "登录"
        // Every change of the checkbox is copied into mViewModel.agreed, not only its final state.
        mDatabind.cbAgree.setOnCheckedChangeListener { _, checked -> mViewModel.agreed.set(checked) }
        initAgreementText()

        mDatabind.sendCodeView.clickNoRepeat { mViewModel.sendCode() }
        mDatabind.tvLogin.clickNoRepeat { mViewModel.login() }
        // WeChat login starts through Umeng with WechatAuthListener; it continues only when
        // getEventViewModel().wechatCode emits a code, which createObserver observes.
        mDatabind.tvWechat.clickNoRepeat {
            UMShareAPI.get(requireActivity())
                .getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, WechatAuthListener())
        }
        // Alipay takes two steps: this asks the server for auth info, and the alipayAuthInfo
        // observer then runs AuthTask with it.
        mDatabind.tvAlipay.clickNoRepeat { mViewModel.fetchAlipayAuthInfo() }
    }

    /** 《用户使用协议》 and 《隐私政策》 open in the web page, as in the settings. */
    private fun initAgreementText() {
        val text = getString(R.string.agreement_privacy)
        val spannable = SpannableString(text)
        listOf("用户使用协议" to "https://h5.mall.example/Agreement.html", "隐私政策" to "https://h5.mall.example/Privacy.html")
            .forEach { (title, url) ->
                val start = text.indexOf("《$title》")
                // start points at the opening 《, and the end adds the title length plus 2 so both
                // brackets are clickable; for 隐私政策, 4 characters, the span covers 6. The string
                // resource must contain each bracketed title, because otherwise indexOf gives -1
                // and setSpan rejects the range.
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        nav().navigateAction(R.id.action_to_webActivity, bundleOf("title" to title, "web_url" to url))
                    }
                }, start, start + title.length + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        mDatabind.tvPrivacy.text = spannable
        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
        mDatabind.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.sendCodeState.observe(viewLifecycleOwner) {
            // The send-code view stays disabled while the code is on its way and during the countdown.
            if (it is ResultState.Loading) mDatabind.sendCodeView.isEnabled = false
            // Success shows a toast and starts the countdown; error states go to
            // LoginFragmentErrorHandler.
            parseState(it, { _: Any? ->
                showToast("发送成功！")
                sendCodeTimer.start()
            }, LoginFragmentErrorHandler(this))
        }
        mViewModel.loginResult.observeInFragment(this) { loginSuccess(it) }
        getEventViewModel().wechatCode.observeInFragment(this) {
            // The received code replaces the WX_CODE placeholder in ApiService.wechatTokenUrl
            // before the token request.
            mViewModel.wechatLogin(ApiService.wechatTokenUrl.replace("WX_CODE", it))
        }
        mViewModel.alipayAuthInfo.observeInFragment(this) { info ->
            if (info.success != 200) {
                // Any answer code other than 200 ends the Alipay flow here, with the server's
                // message.
                showToast(info.msg)
                return@observeInFragment
            }
            val authTask = AuthTask(requireActivity())
            // authV2 blocks, so it runs on Dispatchers.IO; the coroutine then hands the parsed
            // userId to alipayLogin back on the main thread, within the fragment's lifecycle.
            lifecycleScope.launch {
                val result = withContext(Dispatchers.IO) { authTask.authV2(info.data, true) }
                mViewModel.alipayLogin(AuthResult(result, true).userId)
            }
        }
        // WeChat and Alipay answers: a user whose phone is not bound yet (is_bind_mobile 1) binds one first.
        mViewModel.thirdPartyLoginResult.observeInFragment(this) {
            val user = it.data
            when {
                it.success != 200 -> showToast(it.msg)
                user.is_bind_mobile == 1 -> {
                    // An account counts as WeChat when openid is non-empty and as Alipay
                    // otherwise. BIND_TYPE becomes 1 or 2, and THIRD_ID carries openid or
                    // alipay_user_id. ACCESS_TOKEN is the WeChat token, or an empty string when
                    // none has arrived.
                    val wechat = user.openid.isNotEmpty()
                    nav().navigateAction(R.id.action_to_bindPhoneFragment, bundleOf(
                        BindPhoneFragment.BIND_TYPE to if (wechat) 1 else 2,
                        BindPhoneFragment.THIRD_ID to if (wechat) user.openid else user.alipay_user_id,
                        BindPhoneFragment.ACCESS_TOKEN to mViewModel.wechatToken.value?.access_token.orEmpty()
                    ))
                }
                else -> loginSuccess(user)
            }
        }
    }

    private fun loginSuccess(user: UserInfo) {
        // This is the shared end of phone, WeChat and Alipay login. The user is persisted before
        // being published on appViewModel and before the fragment leaves for the main screen.
        AppPrefs.saveUser(user)
        appViewModel.userInfo.value = user
        hideKeyboard(requireActivity())
        nav().navigateAction(R.id.action_to_mainFragment)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The timer reaches its view through mDatabind on every tick, so it must stop together
        // with the view.
        sendCodeTimer.cancel()
    }
}
