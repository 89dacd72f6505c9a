/*
 * Declares the shop app's backend calls as a Retrofit interface. Each suspend method maps to one
 * server path and returns the server reply wrapped in ApiResponse with a typed payload. GET
 * methods send query parameters, and FormUrlEncoded POST methods send form fields; SignInterceptor
 * signs exactly these parameters, so the annotation a method uses decides what enters the sign
 * header. Some paths are declared more than once because callers need a different payload type or
 * parameter set, as with offlinePay, ChangeBindModel and getAddress.
 */
package com.qualevik.shop.app.network

import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.ApplyAgentResponse
import com.qualevik.shop.data.model.bean.ApplyShopResponse
import com.qualevik.shop.data.model.bean.AuthStatus
import com.qualevik.shop.data.model.bean.BalanceDetails
import com.qualevik.shop.data.model.bean.BalanceInfo
import com.qualevik.shop.data.model.bean.BalancePayInfo
import com.qualevik.shop.data.model.bean.BankCard
import com.qualevik.shop.data.model.bean.Distribution
import com.qualevik.shop.data.model.bean.FeedBackEntity
import com.qualevik.shop.data.model.bean.FeedBackNotify
import com.qualevik.shop.data.model.bean.InviteInfo
import com.qualevik.shop.data.model.bean.LinkEntity
import com.qualevik.shop.data.model.bean.MemberBindInfo
import com.qualevik.shop.data.model.bean.OfflineOrder
import com.qualevik.shop.data.model.bean.PlatoonEntity
import com.qualevik.shop.data.model.bean.QrCode
import com.qualevik.shop.data.model.bean.ShopOrder
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.data.model.bean.WithdrawRecord
import com.qualevik.shop.data.model.bean.WxPayInfo
import com.cydatec.model.AreaEntity
import com.cydatec.model.CateEntity

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {

    companion object {
        /**
         * This constant is not bound to any Retrofit method here. It is a complete URL with its
         * own query string, so it is not combined with the interface's relative paths.
         */
        const val wechatTokenUrl = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WECHAT_APP_ID&secret=YOUR_WECHAT_APP_SECRET&code=WX_CODE&grant_type=authorization_code"
    }

    @GET("GetAliPayAutoString")
    suspend fun getAliPayAutoString(): ApiResponse<String>

    @GET("GetApplyShopStatus")
    suspend fun getApplyShopStatus(@Query("member_id") id: Int): ApiResponse<ApplyShopResponse>

    /**
     * member_id is sent as a String here, while most other methods take it as an Int. The path
     * does not contain "login", so SignInterceptor still adds the UserToken header.
     */
    @FormUrlEncoded
    @POST("logout")
    suspend fun logout(
        @Field("member_id") id: String
    ): ApiResponse<Any>

    /**
     * The URL contains "GetAliPayAutoCert", so SignInterceptor sends no UserToken header on this
     * call. The reply is parsed as UserInfo.
     */
    @FormUrlEncoded
    @POST("GetAliPayAutoCert")
    suspend fun getAliPayAutoCert(
        @FieldMap map: HashMap<String, String>
    ): ApiResponse<UserInfo>

    @GET("SelectMemberBankCard")
    suspend fun selectMemberBankCard(
        @QueryMap map: HashMap<String, String>
    ): ApiResponse<MutableList<BankCard>>

    @FormUrlEncoded
    @POST("DelBankCard")
    suspend fun delBankCard(
        @FieldMap map: HashMap<String, String>
    ): ApiResponse<Any>

    /**
     * Retrofit turns each Any value into its string form. A null key or value in a FieldMap makes
     * Retrofit throw before the request is sent. changeBindModelInfo posts to the same path but
     * parses the reply as UserInfo.
     */
    @FormUrlEncoded
    @POST("ChangeBindModel")
    suspend fun changeBindModel(
        @FieldMap map: HashMap<String, Any>
    ): ApiResponse<Any>

    @GET("GetQueueByMemberId")
    suspend fun getQueueByMemberId(
        @QueryMap map: HashMap<String, String>
    ): ApiResponse<MutableList<PlatoonEntity>>

    @GET("sendAliSms")
    suspend fun sendAliSms(@Query("mobile") phone: String): ApiResponse<Any>

    /**
     * Three methods post to offlinePay and differ only in how the payload is parsed: String here,
     * WxPayInfo in offlinePayWx and BalancePayInfo in offlinePayBalance. The caller must pick the
     * one that matches the reply its fields ask for.
     */
    @FormUrlEncoded
    @POST("offlinePay")
    suspend fun offlinePayCode(@FieldMap map: HashMap<String, String>): ApiResponse<String>

    @GET("GetAppFeedBackBalance")
    suspend fun getAppFeedBackBalance(@Query("member_id") memberId: Int): ApiResponse<FeedBackNotify>

    /**
     * The multipart body is passed on unchanged by SignInterceptor, which signs an empty parameter
     * map for it. No part content enters the sign header.
     */
    @Multipart
    @POST("uploadImage")
    suspend fun uploadImage(@Part file: MultipartBody.Part): ApiResponse<String>

    @FormUrlEncoded
    @POST("ApplyForNewDeposit")
    suspend fun applyForNewDeposit(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("ApplyForAuthenticationData")
    suspend fun applyForAuthenticationData(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("DestoryAccount")
    suspend fun destroyAccount(@Field("member_id") memberId: Int): ApiResponse<Any>

    /**
     * SignInterceptor's URL check is case-sensitive and looks for the lowercase "login". This path
     * does not match it, so a UserToken header is added.
     */
    @FormUrlEncoded
    @POST("WeChatLoginByApp")
    suspend fun weChatLoginByApp(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfo>

    @GET("GetDefaultBankCard")
    suspend fun getDefaultBankCard(@Query("member_id") memberId: Int): ApiResponse<BankCard>

    @FormUrlEncoded
    @POST("EditMemberInfo")
    suspend fun editMemberInfo(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    //是否申请代理
    @GET("GetApplyAgencyStatus")
    suspend fun getApplyAgencyStatus(@Query("member_id") id: Int): ApiResponse<ApplyAgentResponse>

    /**
     * member_id is sent as a form field, so it is part of the signed parameters.
     */
    @FormUrlEncoded
    @POST("refresh")
    suspend fun refresh(@Field("member_id") id: Int): ApiResponse<Any>

    @FormUrlEncoded
    @POST("SetPayPassword")
    suspend fun setPayPassword(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    @GET("GetBalanceByMemberId")
    suspend fun getBalanceByMemberId(@Query("member_id") member_id: Int): ApiResponse<BalanceInfo>

    @GET("GetBindStatus")
    suspend fun getBindStatus(@Query("member_id") member_id: Int): ApiResponse<MemberBindInfo>

    @GET("getCateInfo")
    suspend fun getCateInfo(@QueryMap map: HashMap<String, String>): ApiResponse<MutableList<CateEntity>>

    @FormUrlEncoded
    @POST("AddMemberBankByMemberId")
    suspend fun addMemberBankByMemberId(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    /**
     * This call is a POST that returns a list. Its filters travel in the form body, which is where
     * SignInterceptor reads them for the signature.
     */
    @FormUrlEncoded
    @POST("GetOrderInfo")
    suspend fun getOrderInfo(@FieldMap map: HashMap<String, String>): ApiResponse<MutableList<OfflineOrder>>

    @FormUrlEncoded
    @POST("ApplicationPayConfirm")
    suspend fun applicationPayConfirm(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("offlinePay")
    suspend fun offlinePayWx(@FieldMap map: HashMap<String, String>): ApiResponse<WxPayInfo>

    @GET("GetMemberInfo")
    suspend fun getMemberInfo(@Query("member_id") memberId: Int): ApiResponse<UserInfo>

    @FormUrlEncoded
    @POST("GetDistributionInfoByMemberId")
    suspend fun getDistributionInfoByMemberId(@FieldMap map: HashMap<String, String>): ApiResponse<MutableList<Distribution>>

    /**
     * page defaults to 1 and is always sent as a query parameter. As a result it is always part of
     * the signature.
     */
    @GET("GetItemByQueueId")
    suspend fun getFeedBack(
        @Query("member_id") memberId: Int,
        @Query("queue_id") queueId: Int,
        @Query("page") page: Int = 1
    ): ApiResponse<MutableList<FeedBackEntity>>

    @GET("GetQueueItemByNew")
    suspend fun getQueueItemByNew(): ApiResponse<MutableList<PlatoonEntity>>

    @FormUrlEncoded
    @POST("ShopOrder")
    suspend fun getShopOrder(@FieldMap map: HashMap<String, String>): ApiResponse<MutableList<ShopOrder>>

    @FormUrlEncoded
    @POST("ApplyForShop")
    suspend fun applyForShop(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    /**
     * getAddress, getAddressByProvince and getAddressByCity share one path. They differ only in
     * the query parameter sent: none, province_id or city_id.
     */
    @GET("getAddress")
    suspend fun getAddressByProvince(@Query("province_id") provinceId: Int): ApiResponse<MutableList<AreaEntity>>

    @GET("getAddress")
    suspend fun getAddress(): ApiResponse<MutableList<AreaEntity>>

    @GET("GetBalanceLog")
    suspend fun getBalanceLog(@QueryMap map: HashMap<String, String>): ApiResponse<MutableList<BalanceDetails>>

    //转账二维码
    @FormUrlEncoded
    @POST("CreateTransferCode")
    suspend fun createTransferCode(@Field("member_id") id: Int): ApiResponse<QrCode>

    //生成推广链接
    @FormUrlEncoded
    @POST("CratePromotionCode")
    suspend fun createPromotionCode(@Field("member_id") id: Int): ApiResponse<LinkEntity>

    //修改绑定关系
    @FormUrlEncoded
    @POST("ChangeBindModel")
    suspend fun changeBindModelInfo(
        @FieldMap map: HashMap<String, Any>
    ): ApiResponse<UserInfo>

    @GET("getAddress")
    suspend fun getAddressByCity(@Query("city_id") cityId: Int): ApiResponse<MutableList<AreaEntity>>

    @GET("GetAuthenticationStatus")
    suspend fun getAuthenticationStatus(@Query("member_id") memberId: Int): ApiResponse<AuthStatus>

    @FormUrlEncoded
    @POST("SetMemberDefaultCard")
    suspend fun setMemberDefaultCard(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("offlinePay")
    suspend fun offlinePayBalance(@FieldMap map: HashMap<String, String>): ApiResponse<BalancePayInfo>

    /**
     * The path contains "login", so SignInterceptor sends no UserToken header on this call.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(@FieldMap map: HashMap<String, String>): ApiResponse<UserInfo>

    @GET("GetAllSubordinate")
    suspend fun getAllSubordinate(@QueryMap map: HashMap<String, String>): ApiResponse<InviteInfo>

    /**
     * Kotlin defaults give page 1 and limit 20. Both are posted as form fields even when the
     * caller omits them, so they are always signed.
     */
    @FormUrlEncoded
    @POST("GetDepositList")
    suspend fun getWithdrawRecord(
        @Field("member_id") memberId: Int,
        @Field("page") page: Int = 1,
        @Field("limit") limit: Int = 20
    ): ApiResponse<MutableList<WithdrawRecord>>

    @FormUrlEncoded
    @POST("BindMemberByType")
    suspend fun bindMemberByType(@FieldMap map: HashMap<String, Any>): ApiResponse<Any>

    @FormUrlEncoded
    @POST("ApplyForAgency")
    suspend fun applyForAgency(@FieldMap map: HashMap<String, String>): ApiResponse<Any>

    /**
     * The second field is sent under the name relive_type.
     */
    @FormUrlEncoded
    @POST("RelieveBindMember")
    suspend fun relieveBindMember(
        @Field("member_id") memberId: Int,
        @Field("relive_type") type: Int
    ): ApiResponse<Any>

}
