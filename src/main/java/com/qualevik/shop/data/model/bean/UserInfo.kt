/*
 * Holds one user's login token, balances, profile fields and account-binding flags as a Parcelable
 * value that can be passed between Android components. Every property has a default, so an
 * instance can be built with no arguments.
 */
package com.qualevik.shop.data.model.bean

import android.annotation.SuppressLint
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the parcel code from the constructor properties, which is why the lint
 * warning about a missing CREATOR is suppressed. Balances are strings defaulting to "0.0", and the
 * mobile, Alipay and WeChat bind flags default to 1.
 */
@Parcelize
@SuppressLint("ParcelCreator")
data class UserInfo(
    var access_token: String = "",
    var avatar: String = "",
    var balance: String = "0.0",
    var expires_in: Long = 0,
    var frost_balance: String = "0.0",
    var deposit_balance: String = "0.0",
    var id: Int = 0,
    var intro: String = "",
    var nickname: String = "",
    var signature: String = "",
    var token_type: String = "",
    var username: String = "",
    var gender:Int=1,
    var birthday:String ="",//生日
    var role_type:Int=0,  //角色
    var is_authentication:Int=0,// 是否认证
    var is_bind_mobile:Int=1,  //是否绑定手机
    var alipay_user_id:String="",  //支付宝id
    var is_bind_alipay:Int=1,  //是否绑定支付宝
    var is_bind_wechat:Int=1,  //是否绑定微信
    var openid:String="",  //openid
    var realname:String=""  //真实姓名

):Parcelable{

}
