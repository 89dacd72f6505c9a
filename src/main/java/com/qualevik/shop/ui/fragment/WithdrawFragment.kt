/*
 * Runs the balance withdrawal screen. It collects an amount and a withdrawal type into
 * mViewModel.applyRequest. The submit button then goes through checkThirdBind, checkBalance and
 * showPayPasswordDialog before mViewModel.applyWithdraw sends the form. For an Alipay account that
 * is not yet bound, an auth string is fetched and AuthTask runs on a new thread; its result comes
 * back through handler, which binds the account and resumes at checkBalance. The activity-scoped
 * bankCardVm.selectedCard holds the card shown on the bank card option, and applyResult decides
 * whether the screen closes or moves to the pay password page.
 */
package com.qualevik.shop.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import auth.WechatAuthListener
import com.alipay.sdk.app.AuthTask
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.addTextChangeListener
import com.qualevik.shop.app.ext.hideKeyboard
import com.qualevik.shop.app.ext.toggleKeyboard
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.pswkeyboard.widget.PasswordPopup
import com.qualevik.shop.app.util.getCardLastFour
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.AuthResult
import com.qualevik.shop.data.model.bean.BankCard
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.databinding.FragmentWithdrawBinding
import com.qualevik.shop.viewmodel.AccountSecurityViewModel
import com.qualevik.shop.viewmodel.ChooseBankCardVm
import com.qualevik.shop.viewmodel.WithdrawViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import kotlinx.coroutines.launch
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import java.math.BigDecimal

/**
 * 申请提现
 */
class WithdrawFragment : BaseFragment<WithdrawViewModel, FragmentWithdrawBinding>() {

    /**
     * Stays true until a default card query succeeds, so lazyLoadData asks for the default card
     * only until one has been shown.
     */
    private var firstLoad = true
    /**
     * Scoped to the activity, so selectedCard outlives this fragment's view and can be shared with
     * other fragments of the same activity.
     */
    private val bankCardVm by activityViewModels<ChooseBankCardVm>()
    private val accountSecurityViewModel by viewModels<AccountSecurityViewModel>()

    /**
     * The what value that tags Alipay auth results sent to handler; handleMessage ignores any
     * other message.
     */
    private val authRequestCode = 1

    @SuppressLint("HandlerLeak")
    private val handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == authRequestCode) {
                // The obj is the map returned by authV2, and AuthResult is built from it.
                val result = msg.obj as Map<String, String>
                val authResult = AuthResult(result, true)
                // An authorisation the user backed out of, or that failed, carries no user id.
                if (authResult.userId.isEmpty()) return showToast(getString(R.string.alipay_auth_fail))
                val user: UserInfo? = appViewModel.userInfo.value
                user?.let {
                    // Binds the Alipay account to this member; only the bindSuccess callback
                    // continues to checkBalance, the step an already bound member reaches directly
                    // from checkThirdBind.
                    accountSecurityViewModel.bindMember(accountSecurityViewModel.getAlipayBindType(),
                        accountSecurityViewModel.buildBindParams(
                            it.id, authResult.userId, accountSecurityViewModel.getAlipayBindType()
                        ),
                        false,
                        bindSuccess = {
                            checkBalance()
                        })
                }
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_withdraw

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.titleBar.initStatusBar(true, R.color.dark_orange)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = "提现"

        mDatabind.withdrawVm = mViewModel
        bindListeners()
    }

    override fun initData() {
        super.initData()

        val user = appViewModel.userInfo.value
        user?.let {
            // Shows the cached balance; checkBalance asks the server again before the password
            // step.
            mDatabind.tvBalance.text = moneyFormat.format(BigDecimal(it.balance))
            mViewModel.applyRequest.member_id = it.id
            // Until a radio button changes it, the request uses alipayType, the same type that
            // rb_alipay sets.
            mViewModel.applyRequest.type = mViewModel.alipayType
        }
    }

    /**
     * With no card selected on first load, fetches the default card; otherwise redraws the card
     * already held in bankCardVm.
     */
    override fun lazyLoadData() {
        super.lazyLoadData()
        val user = appViewModel.userInfo.value

        user?.let {
            if (firstLoad && bankCardVm.selectedCard.value == null) queryDefaultBankCard(it.id)
            else bankCardVm.selectedCard.value?.let { card -> displayBankCard(card) }
        }
    }

    private fun bindListeners() {
        mDatabind.apply {
            titleBar.findViewById<ImageView>(R.id.iv_right).clickNoRepeat {
                val intent = Intent(Intent.ACTION_DIAL)
                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                val data = Uri.parse("tel:0000-00000000")
                intent.data = data
                startActivity(intent)
            }

            // Delayed by 300 ms so that focus and the keyboard toggle run after the view is laid
            // out.
            etMoney.postDelayed({
                etMoney.requestFocus()
                requireActivity().toggleKeyboard()
            }, 300)
            etMoney.addTextChangeListener {
                appViewModel.userInfo.value?.let { user ->
                    if (it.isNotEmpty()) {
                        // An amount above the cached balance clears the field; e.g. with a balance
                        // of 50, typing 60 empties the text. Text that does not parse counts as
                        // 0.0 and is kept.
                        if ((it.toDoubleOrNull() ?: 0.0) > user.balance.toDouble()) etMoney.setText("")
                    }
                }
                // Empty text, or a lone ".", maps to 0.0, so the submit check on figure <= 0 rejects it.
                mViewModel.applyRequest.figure = if (it.isEmpty()) 0.0 else it.toDoubleOrNull() ?: 0.0
            }

            // Only changes applyRequest.type; the submit checks read the checked button directly.
            rgpWithdraw.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.rb_wechat -> mViewModel.applyRequest.type = mViewModel.wechatType
                    R.id.rb_alipay -> mViewModel.applyRequest.type = mViewModel.alipayType
                    R.id.rb_union -> mViewModel.applyRequest.type = mViewModel.bankCardType
                }
            }

            // Hides the keyboard first so it does not stay open over the card page.
            rlCardManage.clickNoRepeat {
                hideKeyboard(requireActivity())
                nav().navigateAction(R.id.action_to_bankCardFragment, Bundle().apply {
                    putString("pageTitle", "选择银行卡")
                })
            }

            // Checks run in order, so an empty field is reported before any type check. Bank card
            // and WeChat stop here with a toast, and only the Alipay choice or no choice at all
            // reaches checkThirdBind.
            tvWithdraw.clickNoRepeat {
                when {
                    TextUtils.isEmpty(etMoney.text.toString()) -> showToast("请输入提现金额！")
                    mViewModel.applyRequest.figure <= 0 -> showToast("请输入大于0的金额！")
                    rgpWithdraw.checkedRadioButtonId == R.id.rb_union -> showToast("银行卡提现正在开发中，请选择支付宝提现！")
                    rgpWithdraw.checkedRadioButtonId == R.id.rb_wechat -> showToast("微信提现正在开发中，请选择支付宝提现！")
                    else -> {
                        checkThirdBind()
                        hideKeyboard(requireActivity())
                    }
                }
            }
        }
    }

    /**
     * Dispatches on applyRequest.type. An account whose bind flag is 2 goes straight to
     * checkBalance; an unbound one starts that platform's authorisation first. Without user info
     * nothing happens.
     */
    private fun checkThirdBind() {
        val type = mViewModel.applyRequest.type
        when {
            type == mViewModel.wechatType -> {
                val user = appViewModel.userInfo.value
                user?.let {
                    when (it.is_bind_wechat) {
                        // With bind flag 1 it requests WeChat profile info through UMShareAPI, and
                        // the result goes to WechatAuthListener; nothing in this method continues
                        // to checkBalance afterwards.
                        1 -> UMShareAPI.get(requireActivity()).getPlatformInfo(
                            requireActivity(),
                            SHARE_MEDIA.WEIXIN,
                            WechatAuthListener()
                        )
                        2 -> checkBalance()
                    }
                }
            }
            type == mViewModel.alipayType -> {
                val user = appViewModel.userInfo.value

                user?.let {
                    if (it.is_bind_alipay == 2) checkBalance()
                    else {
                        lifecycleScope.launch {
                            runCatching {
                                // Fetches the auth string that authV2 takes below; a code other
                                // than 200 ends the flow with the server message.
                                getApiService().getAliPayAutoString()
                            }.onSuccess { response ->
                                if (response.success != 200) return@onSuccess showToast(response.msg)
                                // authV2 blocks until the Alipay flow ends, so it runs on a new
                                // thread and its result map is passed back through handler.
                                Thread(Runnable {
                                    run {
                                        val authTask = AuthTask(requireActivity())
                                        val result = authTask.authV2(response.data, true)
                                        val msg = Message().apply {
                                            what = authRequestCode
                                            obj = result
                                        }
                                        handler.sendMessage(msg)
                                    }
                                }).start()
                            }.onFailure { e -> showToast("错误：${e.message}") }
                        }
                    }
                }
            }
        }
    }

    /**
     * 发起提现
     */
    private fun showPayPasswordDialog() {
        // The popup shows the amount as a raw Double; e.g. a figure of 12.5 appears as ¥12.5.
        val passwordPopup = PasswordPopup(
            requireActivity(), "请输入提现密码", "余额提现", "¥${mViewModel.applyRequest.figure}"
        )
        passwordPopup.showAtLocation(mDatabind.rootParent, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        // The finished password is stored in applyRequest before the request is converted and
        // sent.
        passwordPopup.setFinishListener { password ->
            Thread(Runnable {
                requireActivity().runOnUiThread {
                    passwordPopup.dismiss()

                    mViewModel.applyRequest.pay_password = password

                    // Round-trips applyRequest through JSON to get a flat map of its fields as
                    // strings; e.g. a figure of 12.5 becomes the entry "12.5".
                    val formMap: HashMap<String, String> =
                        Gson().fromJson(Gson().toJson(mViewModel.applyRequest),
                            object : TypeToken<HashMap<String, String>>() {}.type)

                    // The bank_id entry is added only for bankCardType. The other withdrawal types
                    // are sent without it.
                    if (mViewModel.applyRequest.type == mViewModel.bankCardType) {
                        formMap["bank_id"] = bankCardVm.selectedCard.value?.id.toString()
                    }

                    // The reply arrives through applyResult, handled in createObserver.
                    mViewModel.applyWithdraw(formMap)
                }
            }).start()
        }
    }

    /**
     * 检验余额是否充足
     */
    private fun checkBalance() {
        // Asks the server for the current balance instead of relying on the cached one. The
        // password popup opens only when that balance covers figure; e.g. a balance of 80 with a
        // figure of 100 shows the shortage toast.
        appViewModel.userInfo.value?.let {
            // launchWhenStarted holds the request until the fragment is at least started.
            lifecycleScope.launchWhenStarted {
                runCatching {
                    // The loading dialog opens inside runCatching, and both the success and
                    // failure paths dismiss it.
                    mViewModel.loadingChange.showDialog.postValue("请求中...")
                    getApiService().getBalanceByMemberId(it.id)
                }.onSuccess { response ->
                    mViewModel.loadingChange.dismissDialog.postValue(true)

                    if (response.success == 200) {
                        if (response.data.balance.toDouble() >= mViewModel.applyRequest.figure) showPayPasswordDialog()
                        else showToast("余额不足！")
                    } else showToast(response.msg)
                }.onFailure { e ->
                    mViewModel.loadingChange.dismissDialog.postValue(true)
                    showToast("错误：${e.message}")
                }
            }
        }
    }

    /**
     * A success clears firstLoad and shows the card. Another code relabels the bank card option to
     * ask for a default card, and the server message is shown only while that option is checked.
     */
    private fun queryDefaultBankCard(memberId: Int) {
        lifecycleScope.launchWhenStarted {
            runCatching {
                getApiService().getDefaultBankCard(memberId)
            }.onSuccess {
                if (it.success == 200) {
                    firstLoad = false
                    displayBankCard(it.data as BankCard)
                } else {
                    requireView().findViewById<RadioButton>(R.id.rb_union).text =
                        "银行卡提现（请设置默认银行卡）"
                    if (mDatabind.rgpWithdraw.checkedRadioButtonId == R.id.rb_union) showToast(it.msg)
                }
            }.onFailure { e ->
                showToast("错误：${e.message}")
            }
        }
    }

    private fun displayBankCard(bankCard: BankCard) {
        // Posted only when it changes: the observer of selectedCard calls this again.
        if (bankCardVm.selectedCard.value != bankCard) bankCardVm.selectedCard.postValue(bankCard)
        // postValue updates value later on the main thread, so for a new card this still reads the
        // previous one; the new card's label is drawn when the observer calls back.
        bankCardVm.selectedCard.value?.card_number?.let {
            val str1 = "银行卡提现"
            val str2 = "（尾号${getCardLastFour(it)}）"
            // The title is drawn in dark grey and the suffix, holding what getCardLastFour
            // returns, in light grey.
            val span: SpannableStringBuilder = SpannableStringBuilder(str1).apply {
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#1A1A1A")),
                    0,
                    str1.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                append(str2)
                setSpan(
                    ForegroundColorSpan(Color.parseColor("#A8A8A8")),
                    str1.length,
                    str1.length + str2.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
            requireView().findViewById<RadioButton>(R.id.rb_union).text = span
        }
    }

    override fun createObserver() {
        super.createObserver()

        addLoadingObserve(bankCardVm)

        // Code 200 closes the screen and 203 opens the pay password page; any other code only
        // shows the message.
        mViewModel.applyResult.observeInFragment(this) {
            showToast(it.msg)
            when (it.success) {
                200 -> nav().navigateUp()
                203 -> nav().navigateAction(R.id.action_to_modifyPayPwdFragment)
            }
        }

        // A null card starts a default card query; a non-null one is drawn, which completes the
        // postValue made in displayBankCard.
        bankCardVm.selectedCard.observe(this) {
            if (it == null) {
                appViewModel.userInfo.value?.let { user -> queryDefaultBankCard(user.id) }
            } else displayBankCard(it)
        }
    }
}
