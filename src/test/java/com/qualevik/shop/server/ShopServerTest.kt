package com.qualevik.shop.server

import com.qualevik.shop.AppConfig
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.network.serverUrl
import com.qualevik.shop.app.util.AppPrefs
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J9, the server side, through the app's own API client: an SMS code logs a phone in. */
@RunWith(RobolectricTestRunner::class)
class ShopServerTest {
    @Before
    fun start() {
        System.setProperty("shop.server", ShopServer.start().url)
        ShopServer.reset()
    }

    @After
    fun stop() {
        System.clearProperty("shop.server")
    }

    @Test
    fun smsCodeLogsInWhileWrongCodeBadSignAndNoTokenAreRefused() = runBlocking {
        val api = getApiService()
        val phone = "13800000001"
        assertEquals(200, api.sendAliSms(phone).success)
        val form = hashMapOf("username" to phone, "device" to "2", "member_ip" to "127.0.0.1")
        assertEquals(400, api.login(HashMap(form + ("code" to ShopServer.smsCode(phone) + "0"))).success)

        val bad = Request.Builder().url(serverUrl(AppConfig.baseUrl) + "sendAliSms?mobile=13800000002")
            .header("sign", "0").build()
        assertTrue(OkHttpClient().newCall(bad).execute().body()!!.string().contains("\"success\":401"))
        assertNull(ShopServer.smsCode("13800000002"))

        val user = api.login(HashMap(form + ("code" to ShopServer.smsCode(phone)!!))).data
        assertEquals(phone, user.username)
        assertEquals(510, api.getMemberInfo(user.id).success)
        AppPrefs.saveUser(user)
        val info = api.getMemberInfo(user.id)
        assertEquals(200, info.success)
        assertEquals(user.id, info.data.id)
        assertEquals(user.access_token, info.data.access_token)
    }
}
