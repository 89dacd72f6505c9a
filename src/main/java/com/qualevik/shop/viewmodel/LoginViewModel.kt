/*
 * Holds the login screen's input fields and runs phone-code, WeChat and Alipay login flows against
 * the API service, publishing each outcome to LiveData the screen observes. Phone login checks the
 * number, the code and the agreement checkbox before any request is sent. On success it posts the
 * UserInfo and overwrites the stored invite id. The WeChat and Alipay flows use requestNoCheck, so
 * raw ApiResponse objects reach their observers.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.StringUtils
import com.qualevik.shop.R
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.fetchWechatToken
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.data.model.bean.WechatToken
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField
import me.hgj.jetpackmvvm.callback.databind.StringObservableField
import me.hgj.jetpackmvvm.callback.livedata.event.EventLiveData
import me.hgj.jetpackmvvm.ext.request
import me.hgj.jetpackmvvm.ext.requestNoCheck
import me.hgj.jetpackmvvm.ext.util.loge
import me.hgj.jetpackmvvm.state.ResultState

class LoginViewModel : BaseViewModel() {
    val phone = StringObservableField()
    val code = StringObservableField()
    val agreed = BooleanObservableField(false)

    /**
     * Fed by request with loading, success and error states, so the screen can follow the
     * send-code call.
     */
    val sendCodeState = MutableLiveData<ResultState<Any>>()
    val loginResult = EventLiveData<UserInfo>()
    val alipayAuthInfo = EventLiveData<ApiResponse<String>>()
    val thirdPartyLoginResult = EventLiveData<ApiResponse<UserInfo>>()
    val wechatToken = MutableLiveData<WechatToken>()

    /**
     * 发送验证码
     */
    fun sendCode() {
        // An invalid or empty number only shows a toast and sends no request.
        if (RegexUtils.isMobileExact(phone.get()) && phone.get().isNotEmpty()) {
            request({ getApiService().sendAliSms(phone.get()) }, sendCodeState, true, "正在发送验证码...")
        } else {
            showToast("请输入正确手机号！")
        }
    }

    /**
     * 登录
     */
    fun login() {
        if (!RegexUtils.isMobileExact(phone.get())) {
            showToast("请输入正确手机号！")
            return
        }
        // Codes shorter than five characters are rejected, e.g. "1234" stops here while "12345"
        // passes.
        if (code.get().isEmpty() || code.get().length < 5) {
            showToast("请输入正确验证码！")
            return
        }
        if (!agreed.get()) {
            showToast("请勾选用户使用协议、隐私政策")
            return
        }
        val params = HashMap<String, String>()
        params["username"] = phone.get()
        params["code"] = code.get()
        params["device"] = "2"
        // Passing true asks NetworkUtils for an IPv4 address.
        params.put("member_ip", NetworkUtils.getIPAddress(true))
        // member_id is sent only when an invite id is stored.
        AppPrefs.getInviteId()?.let {
            params.put("member_id", it)
        }
        request({ getApiService().login(params) }, {
            // After a successful login the stored invite id is overwritten with an empty string.
            AppPrefs.getInviteId()?.apply {
                AppPrefs.setInviteId("")
            }
            loginResult.postValue(it)
        }, { showToast("错误码：${it.errCode}") }, true, "正在登录...")
    }

    // 微信登录
    fun wechatLogin(accessTokenUrl: String) {
        // fetchWechatToken turns the URL into a token. On success the token is posted and its
        // access_token and openid are sent to the backend. On failure only a toast is shown.
        fetchWechatToken(accessTokenUrl, {
            it.toString().loge("wechatToken")
            wechatToken.postValue(it)
            val params = HashMap<String, String>()
            params["access_token"] = it.access_token
            params["openid"] = it.openid
            // The raw ApiResponse is posted to thirdPartyLoginResult, so WeChat and Alipay logins
            // share one observer, which must check the response itself.
            requestNoCheck({ getApiService().weChatLoginByApp(params) },
                { thirdPartyLoginResult.postValue(it) }, { showToast("错误码：${it.errCode}") }, true, "正在登录...")
        }, {
            showToast(StringUtils.getString(R.string.wechat_auth_fail))
        })
    }

    /**
     * APP支付宝授权信息
     */
    fun fetchAlipayAuthInfo() {
        // The auth string is posted as the raw response, so observers must check it themselves.
        requestNoCheck(
            { getApiService().getAliPayAutoString() },
            { alipayAuthInfo.postValue(it) },
            { showToast("错误码：${it.errCode}") }, true
        )
    }

    /**
     * APP支付宝登录
     */
    fun alipayLogin(alipayUserId: String) {
        // The Alipay user id comes from the caller and is the only parameter sent.
        val params = HashMap<String, String>()
        params["user_id"] = alipayUserId
        requestNoCheck(
            { getApiService().getAliPayAutoCert(params) },
            { thirdPartyLoginResult.postValue(it) },
            { showToast("错误码：${it.errCode}") }, true, "正在登录..."
        )
    }
}
