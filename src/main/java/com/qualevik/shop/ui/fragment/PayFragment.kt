/*
 * Runs a scan-to-pay screen: it takes shop details and an amount, lets the user choose WeChat,
 * Alipay or account balance, and carries the chosen payment through to completion. A tap on pay
 * first checks whether the member has linked the chosen third-party account. If not, it runs that
 * platform's authorization, binds the account through AccountSecurityViewModel and then continues.
 * checkAmountThenPay and dispatchPay send the shared requestPayInfo to PayViewModel, whose
 * results, observed in createObserver, start the WeChat or Alipay SDK or open a password popup for
 * balance payment. Every success posts paySuccessEvent and navigates to the main screen.
 */
package com.qualevik.shop.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.WechatAuthListener
import com.alipay.sdk.app.AuthTask
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.addTextChangeListener
import com.qualevik.shop.app.ext.hideKeyboard
import com.qualevik.shop.app.ext.toggleKeyboard
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.pswkeyboard.widget.PasswordPopup
import com.qualevik.shop.app.util.fetchWechatToken
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.app.util.showToastResource
import com.qualevik.shop.app.widget.MoneyInputFilter
import com.qualevik.shop.data.bind.ImageBindingAdapter
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.AuthResult
import com.qualevik.shop.data.model.bean.BalancePayInfo
import com.qualevik.shop.data.model.bean.UrlEntity
import com.qualevik.shop.data.model.bean.WxPayInfo
import com.qualevik.shop.data.model.bean.request.RequestPayInfo
import com.qualevik.shop.databinding.FragmentPayBinding
import com.qualevik.shop.viewmodel.AccountSecurityViewModel
import com.qualevik.shop.viewmodel.PayViewModel
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.xgr.alipay.alipay.AliPay
import com.xgr.alipay.alipay.AlipayInfoImpli
import com.xgr.easypay.EasyPay
import com.xgr.easypay.callback.IPayCallback
import com.xgr.wechatpay.wxpay.WXPay
import com.xgr.wechatpay.wxpay.WXPayInfoImpli
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

/**
 * 描述：扫码支付
 */
class PayFragment : BaseFragment<PayViewModel, FragmentPayBinding>() {
    /**
     * Scoped to this fragment and used only for account binding; addLoadingObserve in
     * createObserver ties its loading state to this screen.
     */
    private val accountViewModel: AccountSecurityViewModel by viewModels()
    /**
     * The single request object every payment path reads; it is built in initView and then changed
     * by the shop info, the amount listener and the radio group, so initView must run before any
     * of those fire.
     */
    private lateinit var requestPayInfo: RequestPayInfo
    private var shopInfo: UrlEntity? = null

    /**
     * ARG_SHOP_INFO is the argument key under which initView expects a parcelable UrlEntity.
     */
    companion object {
        const val ARG_SHOP_INFO = "shopInfo"
        const val PAY_SUCCESS_ACTION = "paySuccess"
    }

    override fun layoutId(): Int = R.layout.fragment_pay

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(
            mDatabind.titleBar,
            true,
            R.color.dark_orange
        )
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text =  getString(R.string.scan_pay)
        // member_id and pay_type are set below only when a user is loaded, so with no user the
        // request keeps RequestPayInfo's own defaults for them.
        requestPayInfo = RequestPayInfo().apply {
            type = 1
        }

        // Read shop info from arguments
        arguments?.getParcelable<UrlEntity>(ARG_SHOP_INFO)?.let { info ->
            shopInfo = info
            applyShopInfo(info)
        }

        // Default pay type to WeChat
        appViewModel.userInfo.value?.let {
            requestPayInfo.member_id = it.id
            requestPayInfo.pay_type = wechatPayType
        }

        initListener()
    }

    /**
     * Populate UI from shop info passed via arguments
     */
    private fun applyShopInfo(shopInfo: UrlEntity) {
        val params = shopInfo.params
        // Each key is applied only when it is present and non-null, so a missing avatar, name or
        // id leaves the view and request fields as they were.
        if (params.containsKey("avatar") && params["avatar"] != null) {
            ImageBindingAdapter.loadCircleImage(mDatabind.ivStore, params["avatar"]!!)
        }
        if (params.containsKey("shopname") && params["shopname"] != null) {
            mDatabind.storeNameView.text = params["shopname"]!!
            // The order title repeats the shop name shown on screen.
            requestPayInfo.order_title = params["shopname"].toString()
        }
        if (params.containsKey("shop_id") && params["shop_id"] != null) {
            // The id arrives as text, so "42" becomes 42, and toInt() throws NumberFormatException
            // on non-numeric text.
            requestPayInfo.shop_id = params["shop_id"]?.toInt()!!
        }
    }

    private fun initListener() {
        with(mDatabind) {
            etMoney.filters = arrayOf(MoneyInputFilter())
            // 300ms delay then request keyboard focus
            etMoney.postDelayed(Runnable {
                etMoney.requestFocus()
                requireActivity().toggleKeyboard()
            }, 300L)

            // Each edit rewrites the amount: "12.5" gives 12.5, and a cleared field gives 0.0,
            // which checkAmountThenPay later rejects.
            etMoney.addTextChangeListener {
                requestPayInfo.amount =
                    if (it.isEmpty()) 0.0 else it.toDouble()
            }
            payRadioGroup.setOnCheckedChangeListener { group: RadioGroup, checkedId: Int ->
                selectPayType(group, checkedId)
            }

            pay.clickNoRepeat {
                checkThirdBind()
            }
        }
    }

    /**
     * Select a pay type
     * @param group Radio group
     * @param checkedId Checked radio button id
     */
    private fun selectPayType(group: RadioGroup, checkedId: Int) {
        // Maps each radio button to the code 2, 8 or 13 stored in pay_type; any other id leaves
        // pay_type unchanged.
        when (checkedId) {
            R.id.rb_wechat-> requestPayInfo.pay_type = wechatPayType
            R.id.rb_alipay-> requestPayInfo.pay_type = alipayPayType
            R.id.rb_balance-> requestPayInfo.pay_type = balancePayType
        }
    }

    /**
     * Check third-party binding
     */
    private fun checkThirdBind() {
        if (requestPayInfo.pay_type == wechatPayType) {
            appViewModel.userInfo.value?.let {
                // A value of 2 means linked, and payment proceeds at once. A value of 1 starts
                // WeChat authorization through UMShareAPI, whose code returns on wechatCode in
                // createObserver. Any other value, or no loaded user, does nothing.
                when (it.is_bind_wechat) {
                    1 -> {
                        UMShareAPI.get(requireActivity())
                            .getPlatformInfo(requireActivity(), SHARE_MEDIA.WEIXIN, WechatAuthListener())
                    }
                    2 -> {
                        checkAmountThenPay()
                    }
                }
            }
        } else if (requestPayInfo.pay_type == alipayPayType) {
            appViewModel.userInfo.value?.let {
                if (it.is_bind_alipay == 2) {  //1未绑定 2绑定
                    checkAmountThenPay()
                } else {
                    // For an unlinked Alipay account the auth info string is fetched first, then
                    // AuthTask runs on a new thread because authV2 blocks until the user finishes;
                    // the result comes back through mHandler.
                    lifecycleScope.launch {
                        runCatching {
                            getApiService().getAliPayAutoString()
                        }
                            .onSuccess { response ->
                                val authRunnable =
                                    AlipayAuthRunnable(this@PayFragment, response)
                                val authThread = Thread(authRunnable)
                                authThread.start()
                            }
                            .onFailure {
                                showToast("错误：" + it.message.toString()) //Error
                            }
                    }
                }
            }
        } else {
            // Balance payment needs no third-party binding.
            checkAmountThenPay()
        }
    }

    /**
     * Runs off the main thread and hands the authV2 result map to mHandler, tagged with
     * authMessageWhat so handleMessage can tell it apart.
     */
    private class AlipayAuthRunnable(
        private val fragment: PayFragment,
        private val response: ApiResponse<String>
    ) : Runnable {
        override fun run() {
            val aliPayAuth = AuthTask(fragment.requireActivity())
            val aliPayAuthResultForMap = aliPayAuth.authV2(response.data, true)
            val msg = Message()
            msg.what = fragment.authMessageWhat
            msg.obj = aliPayAuthResultForMap
            fragment.mHandler.sendMessage(msg)
        }
    }

    /**
     * Posted to the UI thread, so dismissing the popup and sending realBalancePay both happen on
     * the main thread; pwd is the password entered in the popup.
     */
    private class BalancePayRunnable(
        private val passwordPopup: PasswordPopup,
        private val fragment: PayFragment,
        private val response: ApiResponse<BalancePayInfo>,
        private val pwd: String
    ) : Runnable {
        override fun run() {
            passwordPopup.dismiss()
            val payInfo = response.data
            fragment.balancePay(payInfo, pwd)
        }
    }

    /**
     * The gate every path passes through before paying: an amount of 0.0 or below stops with a
     * toast and sends nothing.
     */
    private fun checkAmountThenPay() {
        if (requestPayInfo.amount <= 0.00) {
            showToast(getString(R.string.please_input_amount)) //Please input amount
            return
        }
        dispatchPay()
    }

    override fun createObserver() {
        super.createObserver()
        addLoadingObserve(accountViewModel)
        // parseState passes the server's pay parameters to startWechatPay, or shows the error
        // message.
        mViewModel.wechatPayResult.observeInFragment(this) { state ->
            parseState(state, {
                startWechatPay(it)
            }, {
                showToast(it.errorMsg)
            })
        }
        mViewModel.alipayResult.observeInFragment(this) { state ->
            parseState(state, {
                startAlipayPay(it)
            }, {
                showToast(it.errorMsg)
            })
        }

        // Answer to requestBalancePay. Code 200 opens the password popup showing the amount, for
        // example "¥12.5"; any other code only shows the message.
        mViewModel.balancePayEvent.observeInFragment(this) { resp ->
            if (resp.success == 200) {
                // Closes the keyboard opened for etMoney before the popup appears at the bottom.
                hideKeyboard(requireActivity())
                val passwordPopup = PasswordPopup(
                    requireActivity(),
                    "请输入支付密码",
                    "余额支付",
                    "¥" + requestPayInfo.amount
                )
                passwordPopup.showAtLocation(
                    mDatabind.rootLayout,
                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                    0,
                    0
                )
                // The listener receives the entered password and hands it to BalancePayRunnable
                // via the UI thread.
                passwordPopup.setFinishListener {
                    val balancePayThread = Thread {
                        requireActivity().runOnUiThread(
                            BalancePayRunnable(passwordPopup, this@PayFragment, resp, it)
                        )
                    }
                    balancePayThread.start()
                }
            } else {
                showToast(resp.msg)
            }
        }

        // Result of the final balance payment: 200 succeeds, and 203, per its toast, means no
        // payment password is set yet, so the user is sent to set one.
        mViewModel.realBalancePayEvent.observeInFragment(this) { resp ->
            when (resp.success) {
                200 -> {
                    getEventViewModel().paySuccessEvent.postValue(true)
                    nav().navigateAction(R.id.action_to_mainFragment)
                }
                203 -> {
                    showToast("请先设置支付密码!") //Please set payment password first!
                    nav().navigateAction(R.id.action_to_modifyPayPwdFragment)
                }
                else -> {
                    showToast(resp.msg)
                }
            }
        }
        // The code from the WeChat authorization is put into the token URL, and the returned
        // openid and access_token bind the member; the bind callback then resumes payment, while a
        // token failure only shows a toast.
        getEventViewModel().wechatCode.observeInFragment(this) { wechatCode ->
            val wxUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=WX_CODE&grant_type=authorization_code"
                .replace("WX_CODE",wechatCode)
            fetchWechatToken(wxUrl, { wechatInfo ->
                appViewModel.userInfo.value?.let {
                    accountViewModel.bindMember(
                        accountViewModel.getWechatBindType(),
                        accountViewModel.buildBindParams(
                            it.id, wechatInfo.openid,
                            accountViewModel.getWechatBindType(), wechatInfo.access_token
                        ),
                        showToast = false
                    ) {
                        checkAmountThenPay()
                    }
                }
            }, {
                showToast(getString(R.string.wechat_auth_fail)) //WeChat authorization failed
            })

        }

    }

    /**
     * Handler() takes the looper of the thread that creates the fragment, which is where
     * AlipayAuthRunnable's message is handled.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler = object : Handler(){
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                authMessageWhat -> {
                    // msg.obj is the map returned by authV2.
                    @Suppress("UNCHECKED_CAST") val authResult =
                        AuthResult(msg.obj as Map<String, String>, true)
                    // An authorisation the user backed out of, or that failed, carries no user id.
                    if (authResult.userId.isEmpty()) return showToast(getString(R.string.alipay_auth_fail))
                    appViewModel.userInfo.value?.let {
                        // Binds the Alipay user id to the member without a toast; the callback
                        // resumes payment through the usual amount check.
                        accountViewModel.bindMember(
                            accountViewModel.getAlipayBindType(),
                            accountViewModel.buildBindParams(it.id, authResult.userId,
                                accountViewModel.getAlipayBindType()),
                            showToast = false
                        ) {
                            checkAmountThenPay()
                        }
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Shared by AlipayAuthRunnable and mHandler; handleMessage reads it only when a message
     * arrives, so declaring it after the handler does not matter.
     */
    private val authMessageWhat = 1

    /**
     * Check balance and pay
     */
    private fun checkBalance() {
        appViewModel.userInfo.value?.let {
            // launchWhenStarted holds the request while the fragment is not started; the loading
            // dialog is dismissed on both success and failure.
            lifecycleScope.launchWhenStarted {
                runCatching {
                    mViewModel.loadingChange.showDialog.postValue("请求中...") //Requesting...
                    getApiService().getBalanceByMemberId(it.id)
                }
                    .onSuccess { resp ->
                        mViewModel.loadingChange.dismissDialog.postValue(true)
                        if (resp.success == 200) {
                            val userBalance = resp.data.balance.toDouble()
                            // Example: a balance of "20.00" against an amount of 12.5 requests
                            // balance payment, while an amount of 25 only shows the
                            // insufficient-balance toast.
                            if (userBalance >= requestPayInfo.amount) {
                                mViewModel.requestBalancePay(requestPayInfo)
                            } else {
                                showToast("余额不足！") //Insufficient balance!
                            }

                        } else {
                            showToast(resp.msg)
                        }
                    }.onFailure {
                        mViewModel.loadingChange.dismissDialog.postValue(true)
                        showToast("错误：" + it.message.toString()) //Error
                    }
            }
        }
    }

    /**
     * Dispatch pay based on pay type
     */
    private fun dispatchPay() {
        // A pay_type matching none of the three codes does nothing.
        when (requestPayInfo.pay_type) {
            wechatPayType -> mViewModel.requestWechatPay(requestPayInfo)
            alipayPayType -> mViewModel.requestAlipay(requestPayInfo)
            balancePayType -> checkBalance()
        }
    }

    // WeChat pay type
    private val wechatPayType = 2

    // Alipay pay type
    private val alipayPayType = 8

    // Balance pay type
    private val balancePayType = 13

    /**
     * WeChat pay
     */
    private fun startWechatPay(it: WxPayInfo) {
        val wxPay = WXPay.getInstance()
        val payInfo = WXPayInfoImpli()
        payInfo.setTimestamp(it.timestamp)
        payInfo.setSign(it.sign)
        payInfo.setPrepayId(it.prepayid)
        payInfo.setPartnerid(it.partnerid)
        payInfo.setAppid("YOUR_WECHAT_APP_ID")
        payInfo.setNonceStr(it.noncestr)
        payInfo.setPackageValue(it.packagevalue)
        // On success, the event is posted and the user goes to the main screen; on failure or
        // cancel, only a toast appears, so the user stays here and can retry.
        EasyPay.pay(wxPay, requireActivity(), payInfo, object : IPayCallback {
            override fun success() {
                getEventViewModel().paySuccessEvent.postValue(true)
                nav().navigateAction(R.id.action_to_mainFragment)
            }

            override fun failed(code: Int, message: String?) {
                showToastResource(R.string.pay_fail)
            }

            override fun cancel() {
                showToast(getString(R.string.pay_cancel))
            }
        })
    }

    /**
     * Alipay
     */
    private fun startAlipayPay(it: String) {
        val aliPay = AliPay()
        val payInfoImpl = AlipayInfoImpli()
        // The order string from alipayResult is passed to the SDK unchanged.
        payInfoImpl.setOrderInfo(it)
        EasyPay.pay(aliPay, requireActivity(), payInfoImpl, object : IPayCallback {
            override fun success() {
                getEventViewModel().paySuccessEvent.postValue(true)
                nav().navigateAction(R.id.action_to_mainFragment)
            }

            override fun failed(code: Int, msg: String?) {
                showToast(getString(R.string.pay_fail))
            }

            override fun cancel() {
                showToast("支付取消") //Payment cancelled
            }
        })
    }

    /**
     * Balance payment (executes after password is entered)
     */
    private fun balancePay(it: BalancePayInfo, pwd: String) {
        // Fills the ViewModel's own balanceRequest, which realBalancePay then sends. Member and
        // shop ids come from the server's BalancePayInfo as text converted to Int, and the amount
        // comes from this screen.
        val requestBalancePayInfo = mViewModel.balanceRequest
        requestBalancePayInfo.member_id = it.member_id.toInt()
        requestBalancePayInfo.order_sn = it.order_sn
        requestBalancePayInfo.amount  = requestPayInfo.amount
        requestBalancePayInfo.type = 1
        requestBalancePayInfo.shop_id = it.shop_id.toInt()
        requestBalancePayInfo.pay_password = pwd
        mViewModel.realBalancePay()
    }

}
