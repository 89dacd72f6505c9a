/*
 * Receives WeChat SDK callbacks: onCreate hands the launching intent to App.wxapi with this
 * activity as handler, and responses arrive in onResp. A successful login response posts its auth
 * code to the shared event view model's wechatCode and then closes the activity. A successful
 * share response just closes it. A successful response of any other type leaves the activity open.
 */
package com.qualevik.shop.wxapi

import android.app.Activity
import android.os.Bundle
import com.qualevik.shop.app.App
import com.qualevik.shop.app.getEventViewModel
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * 微信相关的回调Activity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onReq(baseReq: BaseReq) {

    }

    override fun onResp(baseResp: BaseResp) {

        // Denied, cancelled and other failed responses close the activity here. Below, only
        // ERR_OK reaches finish().
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> {//权限请求被拒绝
                finish()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {//用户点击取消并返回
                finish()
            }
            BaseResp.ErrCode.ERR_OK -> {}
            else -> finish()
        }

        when (baseResp.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {//登录回调
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    //用户换取access_token的code
                    val code = (baseResp as SendAuth.Resp).code
                    // postValue can be called from any thread and delivers the value to observers
                    // on the main thread.
                    getEventViewModel().wechatCode.postValue(code)
                    finish()
                }
            }

            ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX -> {//分享回调
                if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                    finish()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.wxapi.handleIntent(intent, this)
    }

    fun noop() {}

    companion object{
        /** 分享信息key  */
        const val SHARE_WX_INFO_KEY = "SHARE_WX_INFO"
    }
}
