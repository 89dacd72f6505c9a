/*
 * Binds and unbinds two kinds of third-party account for a member and keeps the shared cached user
 * in step. A caller builds the request map with buildBindParams and passes it to bindMember, using
 * the same type number for both calls. On a response whose success field is 200, the matching
 * is_bind flag on appViewModel.userInfo is set to 2 after binding or 1 after unbinding. The user
 * is then saved through AppPrefs and posted back to userInfo. Other codes show the server message,
 * and request errors show the error code.
 */
package com.qualevik.shop.viewmodel

import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.ApiResponse
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.requestNoCheck

class AccountSecurityViewModel : BaseViewModel() {

    /**
     * Bind and unbind types share the same numbers, 1 and 2, but are kept as separate fields and
     * getters.
     */
    private val wechatBindType = 1
    private val alipayBindType = 2

    private val wechatUnbindType = 1
    private val alipayUnbindType = 2

    fun getWechatBindType() = wechatBindType
    fun getAlipayBindType() = alipayBindType
    fun getWechatUnbindType() = wechatUnbindType
    fun getAlipayUnbindType() = alipayUnbindType

    //绑定相关
    /**
     * @param bindType 1微信2支付宝
     * @param idValue 三方标识
     * @param wechatAccessToken 微信类型的access_token
     */
    fun buildBindParams(
        member_id: Int,
        idValue: String,
        bindType: Int,
        wechatAccessToken: String? = null
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        map["bind_type"] = bindType
        // Type 1 sends openid and, if given, access_token. Type 2 sends user_id. Any other type
        // sends only bind_type and member_id. For example, (7, "x", 2) gives {bind_type=2,
        // user_id="x", member_id=7}.
        if (bindType == wechatBindType) {
            map["openid"] = idValue
            wechatAccessToken?.let {
                map["access_token"] = it
            }
        } else if (bindType == alipayBindType) {
            map["user_id"] = idValue
        }
        map["member_id"] = member_id

        return map
    }

    /**
     * bindType must match the type used to build map, since it picks which local flag to update.
     * showToast only silences the success toast, not failure messages.
     */
    fun bindMember(bindType: Int, map: HashMap<String, Any>, showToast: Boolean = true, bindSuccess: (() -> Unit)? = null) {
        requestNoCheck<ApiResponse<Any>>(
            { getApiService().bindMemberByType(map) },
            success = {
                if (it.success == 200) {
                    val member = appViewModel.userInfo?.value

                    if (bindType == wechatBindType) {
                        member?.is_bind_wechat = 2
                    } else if (bindType == alipayBindType) {
                        member?.is_bind_alipay = 2
                    }
                    AppPrefs.saveUser(member)
                    appViewModel.userInfo.value = member!!

                    if (showToast) { showToast("绑定成功！") }
                    // Runs only on a 200 response, after the user has been saved and posted.
                    bindSuccess?.invoke()
                } else {
                    showToast(it.msg)
                }
            },
            error = {
                showToast("错误码：${it.errCode}")
            },
            isShowDialog = true
        )
    }

    fun unBindMember(member_id: Int, unBindType: Int) {
        requestNoCheck<ApiResponse<Any>>(
            { getApiService().relieveBindMember(member_id, unBindType) },
            success = {
                if (it.success == 200) {
                    val member = appViewModel.userInfo?.value
                    // The type is matched against the unbind values, so 1 clears is_bind_wechat
                    // and 2 clears is_bind_alipay. Any other value leaves both flags unchanged but
                    // still saves and posts the user.
                    if (unBindType == wechatUnbindType) {
                        member?.is_bind_wechat = 1
                    } else if (unBindType == alipayUnbindType) {
                        member?.is_bind_alipay = 1
                    }
                    AppPrefs.saveUser(member)
                    appViewModel.userInfo.value = member!!

                    showToast("解绑成功！")
                } else {
                    showToast(it.msg)
                }
            },
            error = {
                showToast("错误码：${it.errCode}")
            },
            isShowDialog = true
        )
    }

}
