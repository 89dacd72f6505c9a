/*
 * Sends share requests to WeChat. Each function builds an API object for the app id and shows a
 * toast and returns if WeChat is not installed. Otherwise it wraps the content in a WXMediaMessage
 * and sends a SendMessageToWX.Req to the given scene. The outcome comes back through
 * WXEntryActivity.onResp as COMMAND_SENDMESSAGE_TO_WX.
 */
package com.qualevik.shop.wxapi

import android.content.Context
import android.graphics.Bitmap
import com.luck.picture.lib.tools.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object WxShareHelper {

    fun shareWebpage(context: Context?,webUrl:String?,title:String?,content:String?,bitmap: Bitmap?,scene:Int) {
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            ToastUtils.s(context, "您还没有安装微信")
            return
        }
        val webpage = WXWebpageObject()
        webpage.webpageUrl = webUrl
        val msg = WXMediaMessage(webpage)
        msg.title = title
        msg.description = content
        msg.setThumbImage(bitmap)
        val req = SendMessageToWX.Req()
        // The transaction tag is echoed in the response and marks which kind of share it answers.
        req.transaction = "cf_webpage"
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }


    fun shareImage(context: Context?,bitmap: Bitmap?,scene:Int){
        val api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
        if (!api.isWXAppInstalled) {
            ToastUtils.s(context, "您还没有安装微信")
            return
        }
        // Only the image object is attached; unlike shareWebpage, no title, description or
        // thumbnail is set.
        val imgObj = WXImageObject(bitmap)
        val msg = WXMediaMessage(imgObj)
        val req = SendMessageToWX.Req()
        req.transaction = "cf_img"
        req.message = msg
        req.scene = scene
        api.sendReq(req)
    }

}
