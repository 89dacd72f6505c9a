/*
 * Signs every outgoing GET or POST by gathering its query or form parameters into a map, passing
 * the map to signParams and putting the result in a sign header. It then attaches the stored
 * access token as UserToken, unless the URL is one of the login-type calls. The signature is
 * computed before the token header is added, so it covers parameters only.
 */
package com.qualevik.shop.app.network

import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.signParams

import java.util.HashMap

import okhttp3.FormBody
import okhttp3.Interceptor
import okhttp3.Response

class SignInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestBuilder = request.newBuilder()
        val urlBuilder = request.url().newBuilder()

        if ("GET" == request.method()) {
            val paramMap = HashMap<String, String>()
            val httpUrl = urlBuilder.build()
            val paramKeys = httpUrl.queryParameterNames()
            paramKeys.forEach {
                // For a repeated name, queryParameter returns the first value. A name with no
                // value becomes the text "null".
                paramMap[it] = httpUrl.queryParameter(it).toString()
            }
            requestBuilder
                .addHeader("sign", signParams(paramMap))
                .build()
            requestBuilder.url(httpUrl)
        } else if ("POST" == request.method()) {
            val body = request.body()
            // A non-form body, such as a multipart upload, leaves the map empty, so the sign
            // covers no parameters.
            val formBody = if (body is FormBody) body else null
            val bodyBuilder = FormBody.Builder()

            formBody?.let {
                val size = it.size()
                for (index in 0 until size) {
                    bodyBuilder.addEncoded(it.encodedName(index), it.encodedValue(index))
                }
            }

            val newBody = bodyBuilder.build()
            val paramMap = HashMap<String, String>()
            // Fields are copied encoded but read back decoded here, so the signature is over
            // decoded text: a value a+b is signed as "a b".
            for (index in 0 until newBody.size()) {
                val key = newBody.name(index)
                val value = newBody.value(index)
                paramMap[key] = value
            }
            requestBuilder
                .addHeader("sign", signParams(paramMap))
                .build()
            // Only a form body is rebuilt; any other body, such as a multipart upload, goes as it is.
            if (formBody != null) requestBuilder.post(newBody)
        }

        val url = request.url().toString()
        // The check is a case-sensitive substring test on the whole URL, query included. With no
        // saved user, the header is sent empty.
        if (!url.contains("login") && !url.contains("AppWeChatLogin") && !url.contains("GetAliPayAutoCert")) {
            val info = AppPrefs.getUser()
            val token: String = info?.access_token ?: ""
            requestBuilder.addHeader("UserToken", token)
        }
        return chain.proceed(requestBuilder.build())
    }
}
