/*
 * Checks the app's API client against a JDK HttpServer on a free local port that records each
 * request's path, sign, UserToken and Content-Type headers. The server answers every request with
 * one JSON envelope whose success field the test chooses. Before each test shop.server points at
 * it and a signed-in user is stored; afterwards the property is cleared and the server stopped.
 * The first test compares the headers with signParams and the stored token, and the second shows
 * which success codes end the session.
 */
package com.qualevik.shop.app.network

import android.os.Looper
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.signParams
import com.qualevik.shop.data.model.bean.UserInfo
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The API client signs each call, carries the user's token and notices an expired session. */
@RunWith(RobolectricTestRunner::class)
class NetworkApiTest {
    /**
     * One request as the server saw it; a null field means that header was absent.
     */
    private class Seen(val path: String, val sign: String?, val token: String?, val type: String?)

    /**
     * Filled on the server's threads and read with take(), which blocks until the next request
     * arrives, so each call is matched with its own request in order.
     */
    private val seen = LinkedBlockingQueue<Seen>()
    /**
     * The success value of every reply; with 200 the first test's calls leave the stored user in
     * place.
     */
    private var answer = 200
    private lateinit var server: HttpServer
    private val user = UserInfo(access_token = "tok-1", id = 7)

    @Before
    fun startServer() {
        // Port 0 lets the system choose a free port, read back from server.address below; backlog
        // 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val h = ex.requestHeaders
            seen.add(Seen(ex.requestURI.path, h.getFirst("sign"), h.getFirst("UserToken"), h.getFirst("Content-Type")))
            // data is null in every reply, and the calls still complete, since the test ignores
            // their results.
            val body = """{"success":$answer,"msg":"","data":null,"code":0}""".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("shop.server", "http://127.0.0.1:${server.address.port}")
        AppPrefs.saveUser(user)
    }

    @After
    fun stopServer() {
        System.clearProperty("shop.server")
        server.stop(0)
    }

    @Test
    fun signsQueryAndFormAndSendsTheTokenExceptOnLogin() {
        // member_id travels in the query, and the expected sign is signParams over that single
        // pair, so the signature covers query parameters too.
        runBlocking { getApiService().getBalanceByMemberId(7) }
        val get = seen.take()
        assertEquals("/api/GetBalanceByMemberId", get.path)
        assertEquals(signParams(hashMapOf("member_id" to "7")), get.sign)
        assertEquals("tok-1", get.token)

        val form = hashMapOf("username" to "13800000000", "code" to "12 34&5")
        // A copy goes to login so signParams(form) below works on the untouched map; the space and
        // & in the code show the sign is computed over the raw values, not the URL-encoded ones.
        runBlocking { getApiService().login(HashMap(form)) }
        val post = seen.take()
        assertEquals(signParams(form), post.sign)
        // Login carries no UserToken even though a user is stored, and the stored user survives
        // the call.
        assertNull(post.token)
        assertNotNull(AppPrefs.getUser())

        val file = MultipartBody.Part.createFormData("file", "a.png", RequestBody.create(MediaType.parse("image/png"), byteArrayOf(1, 2)))
        runBlocking { getApiService().uploadImage(file) }
        // An upload goes out as multipart, so its Content-Type begins with multipart/form-data
        // followed by a boundary.
        assertTrue(seen.take().type!!.startsWith("multipart/form-data"))

        System.clearProperty("shop.server")
        // With the property cleared, serverUrl returns this full address as given.
        assertEquals("https://www.shop.example/api/refresh", serverUrl("https://www.shop.example/api/refresh"))
    }

    @Test
    fun anExpiredSessionSignsTheUserOut() {
        // Both 510 and 405 in the success field count as an expired session; the loop restores the
        // signed-in state before each, so the second code is checked on its own.
        for (code in listOf(510, 405)) {
            AppPrefs.saveUser(user)
            appViewModel.userInfo.value = user
            getEventViewModel().loginExpired.value = false
            answer = code
            runBlocking { getApiService().getMemberInfo(7) }
            // The expiry handling posts main-thread work; idling runs it before the checks.
            shadowOf(Looper.getMainLooper()).idle()

            assertNull(AppPrefs.getUser())
            assertFalse(AppPrefs.isLogin())
            assertNull(appViewModel.userInfo.value)
            assertEquals(true, getEventViewModel().loginExpired.value)
            assertEquals(R.id.menu_home, getEventViewModel().selectedMenuId.value)
        }
    }
}
