package com.qualevik.shop.app.network

import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.signParams

import java.nio.charset.StandardCharsets

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import org.json.JSONObject

class TokenInterceptor : Interceptor {

    private val tag = "TokenInterceptor"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The request goes out first; only the reply is inspected.
        val originalResponse = chain.proceed(request)

        // Peek at the body through a cloned buffer so the response stays readable downstream
        val source = originalResponse.body()?.source()
        // This buffers the whole body in memory. Reading from a clone leaves the original buffer
        // unconsumed for later readers.
        source?.request(Long.MAX_VALUE)
        val buffer = source?.buffer()
        // With no body this becomes the text "null". That text fails to parse, so the call counts
        // as not expired.
        val responseStr = buffer?.clone()?.readString(StandardCharsets.UTF_8).toString()

        // postValue is used because interceptors run off the main thread. The response is returned
        // unchanged either way.
        if (isLoginExpired(responseStr)) {
            AppPrefs.saveUser(null)
            AppPrefs.setLogin(false)
            appViewModel.userInfo.postValue(null)
            getEventViewModel().loginExpired.postValue(true)
            getEventViewModel().selectedMenuId.postValue(R.id.menu_home)
        }

        return originalResponse
    }

    // A "success" code of 510 or 405 means the session is no longer valid
    private fun isLoginExpired(responseStr: String): Boolean {
        return try {
            val json = JSONObject(responseStr)
            // A missing or non-integer success value fails the cast and is treated as not expired.
            val status = json.opt("success") as Int
            status == 510 || status == 405
        } catch (e: Exception) {
            false
        }
    }

    private fun refreshToken(): String {
        // This locks on the interceptor instance, so concurrent callers build and send one refresh
        // at a time. If no user is loaded, member_id goes out as "null".
        synchronized(this) {
            val userInfo = appViewModel.userInfo.value
            val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            val req =
                builder.addFormDataPart("member_id", userInfo?.id.toString()).build()

            val paramMap = hashMapOf<String, String>()
            paramMap["member_id"] = userInfo?.id.toString()
            val request = Request.Builder()
                .url(serverUrl("https://www.shop.example/api/refresh"))
                .header("sign", signParams(paramMap))
                .post(req)
                .build()
            // A plain OkHttpClient is used, so neither interceptor runs on this call. The call
            // blocks the current thread.
            // This returns the msg field. A missing body or a msg that is not a string throws.
            return JSONObject(OkHttpClient().newCall(request).execute().body()?.string())
                .opt("msg") as String
        }
    }


}
