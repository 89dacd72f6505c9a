// Stand-in for the shop's web API server (not reachable here): a small working server on a free
// loopback port, with in-memory state, serving every path of ApiService under /api/, the multipart
// upload (files served back under /upload/), the token refresh and WeChat's OAuth token path.
// Tests and the start run it in-process: ShopServer.start(), then the system property
// shop.server = ShopServer.url. SMS codes are recorded, not sent (smsCode); the operator's acts
// (reviews, queue feedback, credit) are the methods below, offered to tests and the start only.
package com.qualevik.shop.server

import com.google.gson.GsonBuilder
import java.math.BigDecimal
import java.net.InetAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest

object ShopServer {
    private var server: MockWebServer? = null

    /** All state; reset() starts it afresh. Tests may read it to check what the server recorded. */
    var db = Db()
        private set

    /** The value of the system property shop.server, e.g. http://127.0.0.1:40123 */
    val url: String get() = "http://127.0.0.1:${server!!.port}"

    @Synchronized
    fun start(): ShopServer {
        if (server == null) server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = synchronized(ShopServer) { handle(request) }
            }
            Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
            start(InetAddress.getByName("127.0.0.1"), 0)
        }
        return this
    }

    @Synchronized
    fun reset() {
        db = Db()
    }

    /** The last code "sent" to the phone and not used yet. */
    @Synchronized
    fun smsCode(phone: String): String? = db.sms[phone]

    @Synchronized
    fun member(phone: String): Member? = db.members.values.find { it.phone == phone }

    /** An account as a first login makes it; with a shop name also an approved shop (test set-up). */
    @Synchronized
    fun addMember(phone: String, shopname: String? = null): Member {
        val m = member(phone) ?: db.newMember(phone, null)
        if (shopname != null) {
            db.shopApps[m.id] = Application(mutableMapOf("shopname" to shopname, "realname" to phone, "mobile" to phone))
            reviewShop(m.id)
        }
        return m
    }

    /** Approves (the member becomes a shop that can be paid) or rejects a shop application. */
    @Synchronized
    fun reviewShop(memberId: Int, pass: Boolean = true, reason: String = "") {
        val m = db.member(memberId)
        review(db.shopApps, memberId, pass, reason)
        if (pass) {
            if (m.shopId == 0) m.shopId = db.next()
            if (m.roleType < 2) m.roleType = 2
        }
    }

    /** Approves (the member's role becomes the agent level) or rejects an agent application. */
    @Synchronized
    fun reviewAgent(memberId: Int, pass: Boolean = true, reason: String = "") {
        val app = review(db.agentApps, memberId, pass, reason)
        // level 1 province, 2 city, 3 district -> role_type 5, 4, 3
        if (pass) db.member(memberId).roleType = 6 - (app.fields["type"]?.toIntOrNull() ?: 3)
    }

    @Synchronized
    fun reviewRealName(memberId: Int, pass: Boolean = true, reason: String = "") {
        review(db.authApps, memberId, pass, reason)
        db.member(memberId).realname = if (pass) db.authApps[memberId]!!.fields["realname"]!! else ""
    }

    /**
     * The platform pays a feedback of [feedback] on a queue entry (credited to the member's
     * balance) and sets its status: 0 queued, 1 feeding back, 2 lapsed, 3 done.
     */
    @Synchronized
    fun advanceQueue(queueId: Int, feedback: String, status: Int = 1) {
        val q = db.queue.first { it.id == queueId }
        val amount = BigDecimal(feedback).setScale(2)
        if (amount.signum() > 0) {
            q.feedback += amount
            db.feedbacks += Feedback(db.next(), q.id, amount)
            db.credit(db.member(q.memberId), amount, q.ordersn, LOG_FEEDBACK)
        }
        q.status = status
    }

    @Synchronized
    fun credit(memberId: Int, amount: String) {
        db.credit(db.member(memberId), BigDecimal(amount).setScale(2), db.sn("CZ"), LOG_CREDIT)
    }

    private fun review(apps: Map<Int, Application>, memberId: Int, pass: Boolean, reason: String): Application {
        val app = apps[memberId] ?: error("member $memberId has no application")
        app.status = if (pass) 1 else 2
        app.failReason = reason
        return app
    }

    private val gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

    // Paths whose callers send no sign header (FunUtils.uploadFile).
    private val unsigned = setOf("uploadImage")
    private val routes = accountRoutes + payRoutes + moneyRoutes + merchantRoutes

    private fun handle(r: RecordedRequest): MockResponse {
        val url = r.requestUrl
        val path = url.encodedPath()
        if (path.startsWith("/upload/")) {
            val file = db.files[path] ?: return MockResponse().setResponseCode(404)
            return MockResponse().setHeader("Content-Type", file.type).setBody(okio.Buffer().write(file.bytes))
        }
        if (path == "/sns/oauth2/access_token") {
            return json(wechatToken(url.queryParameter("appid"), url.queryParameter("secret"), url.queryParameter("code"), url.queryParameter("grant_type")))
        }
        val name = path.removePrefix("/api/")
        val route = routes[name]
        if (!path.startsWith("/api/") || route == null) return MockResponse().setResponseCode(404)
        // What SignInterceptor signs: the query of a GET (first value; no value is "null"), the
        // decoded form of a POST (last value wins); here also the text parts of a multipart POST.
        val params = HashMap<String, String>()
        val parts = HashMap<String, Part>()
        val type = r.getHeader("Content-Type") ?: ""
        when {
            r.method == "GET" -> url.queryParameterNames().forEach { params[it] = url.queryParameter(it).toString() }
            type.startsWith("multipart/") -> multipart(r.body.readByteArray(), type.substringAfter("boundary=")).forEach { (k, v) ->
                if (v.filename == null) params[k] = String(v.bytes) else parts[k] = v
            }
            else -> r.body.readUtf8().split('&').filter { it.isNotEmpty() }.forEach {
                params[decode(it.substringBefore('='))] = decode(it.substringAfter('=', ""))
            }
        }
        val reply = try {
            if (name !in unsigned && r.getHeader("sign") != sign(params)) fail("签名错误", 401)
            val token = r.getHeader("UserToken")
            val me = db.sessions[token]?.let { db.members[it] }
            if (route.auth && me == null) expired()
            val out = route.handler(Call(params, parts, me, token))
            out as? Reply ?: Reply(200, "操作成功", out)
        } catch (e: Fail) {
            Reply(e.code, e.message!!, null)
        }
        return json(mapOf("success" to reply.success, "msg" to reply.msg, "data" to reply.data, "code" to reply.success))
    }

    private fun json(body: Any) =
        MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body))

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    /** signParams of the app: appid added, keys sorted, key+value joined, secret appended, SHA-1. */
    fun sign(params: Map<String, String>): String {
        val all = params + ("appid" to "YOUR_APP_ID")
        return sha1(all.keys.sorted().joinToString("") { it + all[it] } + "YOUR_APP_SECRET")
    }

    private fun multipart(body: ByteArray, boundary: String): Map<String, Part> {
        // ISO-8859-1 maps each byte to one char, so the parts' bytes come back unchanged.
        val text = "\r\n" + String(body, Charsets.ISO_8859_1)
        return text.split("\r\n--$boundary").drop(1).filter { !it.startsWith("--") }.associate {
            val head = it.substringBefore("\r\n\r\n")
            val disposition = Regex("""name="([^"]*)"(; filename="([^"]*)")?""").find(head)!!.groupValues
            val contentType = Regex("(?i)content-type: *(.*)").find(head)?.groupValues?.get(1)
            disposition[1] to Part(disposition[3].takeIf { disposition[2].isNotEmpty() }, contentType,
                it.substringAfter("\r\n\r\n").toByteArray(Charsets.ISO_8859_1))
        }
    }

    // WeChat's OAuth token swap for the sign-in stand-in's codes "<account>:<nonce>": the same
    // account always gets the same openid; a code works once.
    private fun wechatToken(appid: String?, secret: String?, code: String?, grantType: String?): Map<String, Any> {
        val account = code?.substringBeforeLast(':', "").orEmpty()
        if (appid != "YOUR_WECHAT_APP_ID" || secret != "YOUR_WECHAT_APP_SECRET" || grantType != "authorization_code")
            return mapOf("errcode" to 40013, "errmsg" to "invalid appid")
        if (account.isEmpty() || code!!.endsWith(":") || !db.wxCodes.add(code))
            return mapOf("errcode" to 40029, "errmsg" to "invalid code")
        val openid = "o" + sha1("wechat:$account").take(27).lowercase()
        val token = db.token()
        db.wxTokens[token] = openid
        return mapOf("access_token" to token, "expires_in" to 7200, "openid" to openid, "scope" to "snsapi_userinfo")
    }

    internal fun stored(part: Part): String {
        val ext = part.filename?.substringAfterLast('.', "")?.takeIf { it.matches(Regex("\\w{1,5}")) } ?: "png"
        val path = "/upload/${db.next()}.$ext"
        db.files[path] = StoredFile(part.type ?: "image/$ext", part.bytes)
        return url + path
    }
}

internal fun sha1(s: String) =
    MessageDigest.getInstance("SHA-1").digest(s.toByteArray()).joinToString("") { "%02X".format(it) }

class Part(val filename: String?, val type: String?, val bytes: ByteArray)
class StoredFile(val type: String, val bytes: ByteArray)

internal class Fail(val code: Int, msg: String) : Exception(msg)
internal class Reply(val success: Int, val msg: String, val data: Any?)
internal class Route(val auth: Boolean, val handler: Call.() -> Any?)

internal fun fail(msg: String, code: Int = 400): Nothing = throw Fail(code, msg)
internal fun expired(): Nothing = fail("登录已过期，请重新登录", 510)

/** Paths anyone may call (signed, no UserToken needed). */
internal fun open(handler: Call.() -> Any?) = Route(false, handler)

/** Paths that act for a logged-in member: a missing or unknown UserToken gets 510. */
internal fun auth(handler: Call.() -> Any?) = Route(true, handler)

/** One request: its decoded parameters, its file parts and the member its UserToken names. */
internal class Call(val params: Map<String, String>, val parts: Map<String, Part>, val me: Member?, val token: String?) {
    val db get() = ShopServer.db

    fun opt(key: String) = params[key]?.takeIf { it.isNotBlank() && it != "null" }
    fun str(key: String, msg: String = "参数错误：$key") = opt(key) ?: fail(msg)
    fun int(key: String) = str(key).toDoubleOrNull()?.toInt() ?: fail("参数错误：$key")
    fun money(key: String, msg: String = "请输入正确金额"): BigDecimal {
        val v = opt(key)?.toBigDecimalOrNull()?.setScale(2, java.math.RoundingMode.DOWN)
        return if (v == null || v.signum() <= 0) fail(msg) else v
    }

    /** The member named by member_id. */
    fun member(key: String = "member_id") = db.members[int(key)] ?: fail("用户不存在")

    /** Newest first, one page (page from 1, limit rows). */
    fun <T> page(list: List<T>): List<T> {
        val limit = opt("limit")?.toIntOrNull() ?: 10
        val page = opt("page")?.toIntOrNull() ?: 1
        return list.asReversed().drop((page - 1).coerceAtLeast(0) * limit).take(limit)
    }

    /** Takes the phone's recorded code; a wrong or used code is refused. */
    fun useCode(phone: String, code: String?) {
        if (code.isNullOrEmpty() || db.sms[phone] != code) fail("验证码错误")
        db.sms.remove(phone)
    }

    fun checkPayPassword(m: Member, pwd: String?) {
        if (m.payPassword == null) fail("请先设置支付密码", 203)
        if (m.payPassword != pwd) fail("支付密码错误")
    }
}
