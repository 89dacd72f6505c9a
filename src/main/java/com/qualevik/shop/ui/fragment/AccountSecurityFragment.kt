/*
 * Shows the account-security menu with WeChat, Alipay and real-name status, and starts bind,
 * unbind or navigation actions from it. Bind state comes from the shared appViewModel.userInfo,
 * and an observer re-labels the menu rows whenever it changes. WeChat binding starts a platform
 * request here and finishes in the wechatCode observer, which trades the posted code for a token
 * and calls bindMember. Alipay binding fetches an auth string, runs AuthTask on a worker thread
 * and posts the result map to AuthResultHandler on the main thread, which calls bindMember.
 * Unbinding always passes through a confirm dialog before unBindMember.
 */
package com.qualevik.shop.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import auth.WechatAuthListener
import com.alipay.sdk.app.AuthTask
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.fetchWechatToken
import com.qualevik.shop.app.util.showFragmentConfirmDialog
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.AuthResult
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.databinding.FragmentAccountSecurityBinding
import com.qualevik.shop.viewmodel.AccountSecurityViewModel
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 描述　: 安全中心
 */
class AccountSecurityFragment :
    BaseFragment<AccountSecurityViewModel, FragmentAccountSecurityBinding>() {

    /**
     * Snapshot taken in initView and read only by initData; later changes reach the labels through
     * the observer in createObserver.
     */
    private var userInfo: UserInfo? = null
    /**
     * Shared message code, so AuthResultHandler reacts only to messages sent by doAlipayAuth.
     */
    private val AUTH_FLAG = 1

    override fun layoutId(): Int = R.layout.fragment_account_security

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = "安全中心"
        // If user info has not loaded yet this is null, and initData then leaves every status
        // label as laid out.
        userInfo = appViewModel.userInfo.value
        initMenuClicks()
    }

    override fun initData() {
        super.initData()
        userInfo?.let {
            // Only the value 2 counts as bound: is_bind_wechat = 2 shows "解除绑定", while 1 or any
            // other value shows "未绑定".
            mDatabind.menuWechat.findViewById<TextView>(R.id.right_title).text =
                if (it.is_bind_wechat == 2) "解除绑定" else "未绑定"
            mDatabind.menuAlipay.findViewById<TextView>(R.id.right_title).text =
                if (it.is_bind_alipay == 2) "解除绑定" else "未绑定"
        }
        userInfo?.let {
            // Only is_authentication = 1 counts as verified; this label is not refreshed by the
            // observer in createObserver.
            mDatabind.menuRelName.findViewById<TextView>(R.id.right_title).text =
                if (it.is_authentication == 1) "已实名认证" else "未实名认证"
        }
    }

    private fun initMenuClicks() {
        // 微信绑定/解绑
        mDatabind.menuWechat.clickNoRepeat {
            // Reads the live value at click time, not the snapshot, so a bind completed on this
            // screen switches the action to unbind. A null user or a value other than 1 or 2 does
            // nothing.
            val info = appViewModel.userInfo.value
            when (info?.is_bind_wechat) {
                1 -> {
                    val wechat = UMShareAPI.get(requireActivity())
                    // Binding is not completed here; the bind request is sent from the wechatCode
                    // observer in createObserver once a code is posted there.
                    wechat.getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, WechatAuthListener())
                }
                2 -> {
                    // The user is re-read inside the confirm callback, so if it has become null by
                    // then no unbind is sent.
                    showFragmentConfirmDialog("确定解除微信绑定？") {
                        appViewModel.userInfo.value?.let { u ->
                            mViewModel.unBindMember(u.id, mViewModel.getWechatUnbindType())
                        }
                    }
                }
            }
        }

        // 支付宝绑定/解绑
        mDatabind.menuAlipay.clickNoRepeat {
            val info = appViewModel.userInfo.value
            when (info?.is_bind_alipay) {
                1 -> {
                    lifecycleScope.launch {
                        runCatching {
                            // The response's data must be the auth string, because doAlipayAuth
                            // casts it to String.
                            getApiService().getAliPayAutoString()
                        }.onSuccess { apiResponse ->
                            // 在新线程中执行授权
                            val authThread = Thread { doAlipayAuth(apiResponse) }
                            authThread.start()
                        }.onFailure { e ->
                            showToast("错误：${e.message}")
                        }
                    }
                }
                2 -> {
                    showFragmentConfirmDialog("确定解除支付宝绑定？") {
                        appViewModel.userInfo.value?.let { u ->
                            mViewModel.unBindMember(u.id, mViewModel.getAlipayUnbindType())
                        }
                    }
                }
            }
        }

        // 申请注销账户
        mDatabind.menuCloseAcc.clickNoRepeat {
            nav().navigateAction(R.id.action_to_closeAccountFragment)
        }

        // 修改绑定手机
        mDatabind.menuChangePhone.clickNoRepeat {
            nav().navigateAction(R.id.action_to_changePhoneFragment)
        }

        // 实名信息
        mDatabind.menuRelName.clickNoRepeat {
            nav().navigateAction(R.id.action_to_authFragment)
        }

        // 修改支付密码
        mDatabind.menuPayPwd.clickNoRepeat {
            nav().navigateAction(R.id.action_to_passwordSettingFragment)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Keeps the WeChat and Alipay labels in step with every userInfo update, using the same
        // rule as initData, where 2 means bound.
        appViewModel.userInfo.observeInFragment(this) { info ->
            mDatabind.menuWechat.findViewById<TextView>(R.id.right_title).text =
                if (info.is_bind_wechat == 2) "解除绑定" else "未绑定"
            mDatabind.menuAlipay.findViewById<TextView>(R.id.right_title).text =
                if (info.is_bind_alipay == 2) "解除绑定" else "未绑定"
        }

        getEventViewModel().wechatCode.observeInFragment(this) { code ->
            val accessUrl =
                "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=WX_CODE&grant_type=authorization_code"
                    .replace("WX_CODE", code)
            fetchWechatToken(accessUrl, { wechatAccessToken ->
                appViewModel.userInfo.value?.let {
                    // The WeChat bind sends the openid as the bound account and also passes the
                    // access token, which the Alipay bind leaves out.
                    mViewModel.bindMember(
                        mViewModel.getWechatBindType(),
                        mViewModel.buildBindParams(
                            it.id,
                            wechatAccessToken.openid,
                            mViewModel.getWechatBindType(),
                            wechatAccessToken.access_token
                        )
                    )
                }
            }, {
                showToast("微信授权失败！")
            })
        }
    }

    /**
     * 支付宝授权处理
     */
    private fun doAlipayAuth(apiResponse: ApiResponse<*>) {
        val authTask = AuthTask(requireActivity())
        val result = authTask.authV2(apiResponse.data as String, true)
        // The message carries the raw authV2 result in obj and is queued to the looper that
        // handler was created on.
        val msg = Message()
        msg.what = AUTH_FLAG
        msg.obj = result
        handler.sendMessage(msg)
    }

    /**
     * 支付宝授权结果处理Handler
     */
    @SuppressLint("HandlerLeak")
    inner class AuthResultHandler : Handler() {
        /**
         * Runs on the handler's looper and ignores every message whose what differs from
         * AUTH_FLAG.
         */
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == AUTH_FLAG) {
                // Unchecked cast that relies on doAlipayAuth having stored the authV2 result map
                // in obj.
                val map = msg.obj as (Map<String, String>)
                val authResult = AuthResult(map, true)
                // An authorisation the user backed out of, or that failed, carries no user id.
                if (authResult.userId.isEmpty()) return showToast(getString(R.string.alipay_auth_fail))
                // 从userInfo中获取用户ID
                appViewModel.userInfo.value?.let { u ->
                    mViewModel.bindMember(
                        mViewModel.getAlipayBindType(),
                        mViewModel.buildBindParams(u.id, authResult.userId, mViewModel.getAlipayBindType())
                    )
                }
            }
        }
    }

    /**
     * 支付宝授权结果处理Handler
     */
    private val handler = AuthResultHandler()
}
