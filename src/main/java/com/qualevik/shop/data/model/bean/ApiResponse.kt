/*
 * Maps a server reply's success, msg and data fields onto the jetpackmvvm BaseResponse contract.
 */
package com.qualevik.shop.data.model.bean

import me.hgj.jetpackmvvm.network.BaseResponse

data class ApiResponse<out T> (
    val success: Int,
    val msg: String,
    val data: T,
    val code: Int,
): BaseResponse<T>() {
    override fun isSucces(): Boolean {
        // The success field doubles as the response code; code is never read here.
        return success == 200
    }

    override fun getResponseCode(): Int {
        return success
    }

    override fun getResponseData(): @UnsafeVariance T {

        return data
    }

    override fun getResponseMsg(): String {
        return msg
    }
}
