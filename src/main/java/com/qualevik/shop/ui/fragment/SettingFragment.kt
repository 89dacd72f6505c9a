/*
 * Builds the settings screen: the title, the cache-size and version labels, a voice toggle stored
 * in AppPrefs, and a tappable agreement and privacy line. initView attaches the listeners before
 * it reads the saved switch state, and initData fills the right-hand labels of the cache and
 * version rows. A row click either opens another destination, starts an upgrade check, clears the
 * cache after a confirmation, or logs out. Logging out clears the stored user and the shared
 * LiveData before going to login. The agreement text carries two ClickableSpans, and each one
 * opens the web destination with a title and URL passed in a Bundle.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import cn.jpush.android.api.JPushInterface
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.CacheUtil
import com.qualevik.shop.app.util.showConfirmDialog
import com.qualevik.shop.app.util.showFragmentConfirmDialog
import com.qualevik.shop.app.widget.UpgradeManager
import com.qualevik.shop.databinding.FragmentSettingBinding
import com.qualevik.shop.viewmodel.SettingViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import kotlin.random.Random

/**
 * 描述	设置中心
 */
class SettingFragment : BaseFragment<SettingViewModel,FragmentSettingBinding>() {
    override fun layoutId()= R.layout.fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text="设置中心"
        initListener()
        mDatabind.viewModel = mViewModel
        // initListener has already attached onSwitchChanged, so this assignment fires it when the
        // stored value differs from the layout default, and that writes the same value back to
        // AppPrefs.
        mDatabind.voiceSwitch.isChecked = AppPrefs.isVoiceSwitchOn()
        initAgreementText()

    }


    override fun initData() {
        super.initData()
        val cacheSize = CacheUtil.getCacheSize(requireActivity())
        // Flags 0 read only this app's own package entry; a versionName such as 1.2.0 is shown as
        // V1.2.0.
        val packageInfo = requireActivity().packageManager.getPackageInfo(requireActivity().packageName, 0)
        mDatabind.run {
            menuClearCache.findViewById<TextView>(R.id.right_title).text=cacheSize
            menuVersion.findViewById<TextView>(R.id.right_title).text="V${packageInfo.versionName}"
        }
    }

    private fun initListener() {
        mDatabind.run {
            menuAccount.clickNoRepeat {
                //账号安全
                nav().navigateAction(R.id.action_to_accountSecurityFragment)
            }
            voiceSwitch.setOnCheckedChangeListener(::onSwitchChanged)
            menuClearCache.clickNoRepeat {
                //清除缓存
                showFragmentConfirmDialog("确定清空缓存？"){
                    // The completion callback sets a fixed 0kb label instead of calling
                    // getCacheSize again.
                    CacheUtil.clearCache(requireActivity()){
                        menuClearCache.findViewById<TextView>(R.id.right_title).text="0kb"
                    }
                }
            }
            menuReport.clickNoRepeat {
                //意见反馈
                nav().navigateAction(R.id.action_to_reportProblemFragment)
            }
            menuVersion.clickNoRepeat {
                //版本升级
                UpgradeManager.checkUpgrade(requireActivity())
            }
            logout.clickNoRepeat {
                // Logout runs in this order: remove the JPush alias, clear the saved user and the
                // shared userInfo so observers see null, mark logout in prefs, reset the shared
                // selected menu to home, then navigate to login. postValue delivers to observers
                // later on the main thread, after this block has finished.
                showFragmentConfirmDialog {
                    val deleteSequence = Random(100).nextInt(10000)
                    JPushInterface.deleteAlias(requireActivity(),deleteSequence)
                    AppPrefs.saveUser(null)
                    appViewModel.userInfo.postValue(null)
                    AppPrefs.setLogout(true)
                    getEventViewModel().selectedMenuId.postValue(R.id.menu_home)
                    nav().navigateAction(R.id.action_to_loginFragment)
                }
            }
        }
    }

    /**
     * Every toggle is saved at once; buttonView is not used.
     */
    private fun onSwitchChanged(buttonView: CompoundButton, isChecked: Boolean) {
        AppPrefs.setVoiceSwitch(isChecked)
    }

    /**
     * The string must contain 《用户使用协议》, a following 、 and 《隐私政策》. A missing marker makes indexOf
     * return -1, and setSpan rejects that range. For a text such as 同意《用户使用协议》、《隐私政策》, the first
     * span covers 2 to 10 and the second covers 11 to 17, with exclusive ends.
     */
    private fun initAgreementText() {
        val fullText = getString(R.string.agreement_privacy)
        val spannableString = SpannableString(fullText)

        val userAgreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                nav().navigateAction(R.id.action_to_webActivity,Bundle().apply {
                    putString("title","用户使用协议")
                    putString("web_url","https://h5.mall.example/Agreement.html")
                })
            }

            // super applies the default link color and underline first, so setting them afterward
            // gives an orange link with no underline.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.dark_orange)
                ds.isUnderlineText = false
            }
        }

        val privacyPolicySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                nav().navigateAction(R.id.action_to_webActivity,Bundle().apply {
                    putString("title","隐私政策")
                    putString("web_url","https://h5.mall.example/Privacy.html")
                })
            }

            // Same styling as the agreement span, so both links look alike.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.dark_orange)
                ds.isUnderlineText = false
            }
        }

        // The first span ends at the 、 itself, so the separator stays plain text.
        spannableString.setSpan(
            userAgreementSpan,
            fullText.indexOf("《用户使用协议》"),
            fullText.indexOf("、"),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // This span runs to the end of the string, so any text after 《隐私政策》 is clickable too.
        spannableString.setSpan(
            privacyPolicySpan,
            fullText.indexOf("《隐私政策》"),
            fullText.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        mDatabind.tvPrivacy.text = spannableString
        // Without LinkMovementMethod the TextView does not pass touches on to
        // ClickableSpan.onClick.
        mDatabind.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        // 去掉点击时的高亮效果
        mDatabind.tvPrivacy.highlightColor = android.graphics.Color.TRANSPARENT
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.logoutResult.observe(this){
            // 结果暂不处理
        }
    }
}
