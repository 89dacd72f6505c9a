/*
 * Builds the Retrofit service that getApiService hands out. serverUrl lets a system property
 * redirect every request to another server; service() reapplies it on each call and rebuilds the
 * Retrofit instance when the result differs from the one it was built with, always reusing the
 * single OkHttp client.
 */
package com.qualevik.shop.app.network

import com.qualevik.shop.AppConfig
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * A server address the code names, pointed at the server that the system property "shop.server"
 * gives (e.g. http://127.0.0.1:40123): its scheme, host and port replace the address's, path and
 * query stay. Without the property the address is returned unchanged.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("shop.server")
    if (server.isNullOrEmpty()) return url
    // A malformed property or address makes HttpUrl.get throw IllegalArgumentException.
    val target = HttpUrl.get(server)
    return HttpUrl.get(url).newBuilder()
        .scheme(target.scheme()).host(target.host()).port(target.port())
        .build().toString()
}

/**
 * The web API on AppConfig.baseUrl: every call is signed and carries the user's token
 * (SignInterceptor), and an expired session is noticed in the reply (TokenInterceptor).
 */
object NetworkApi {
    /**
     * Interceptors run in the order added on the request (sign, then token) and in reverse on the
     * response.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(SignInterceptor())
        .addInterceptor(TokenInterceptor())
        .build()

    private var baseUrl = ""
    private var service: ApiService? = null

    // Built again only when the base URL's server setting changes.
    @Synchronized
    fun service(): ApiService {
        val url = serverUrl(AppConfig.baseUrl)
        // Also covers the first call, while service is still null and baseUrl empty.
        if (url != baseUrl || service == null) {
            baseUrl = url
            service = Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService::class.java)
        }
        return service!!
    }
}

fun getApiService(): ApiService = NetworkApi.service()
