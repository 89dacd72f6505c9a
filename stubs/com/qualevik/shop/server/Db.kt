// Part of the stand-in shop API server (see ShopServer.kt): its in-memory state.
package com.qualevik.shop.server

import java.math.BigDecimal
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date

// Balance log types; the app shows 4 and 9 as money going out.
const val LOG_CREDIT = 1
const val LOG_RECEIPT = 2
const val LOG_FEEDBACK = 3
const val LOG_PAYMENT = 4
const val LOG_WITHDRAW = 9

internal fun now(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
internal fun BigDecimal.text(): String = setScale(2).toPlainString()

class Member(val id: Int, var phone: String, val parent: Int?) {
    /** The backend's default nickname is the phone. */
    var nickname = phone
    var avatar = ""
    var gender = 1
    var birthday = ""
    /** 1 member, 2 shop, 3 district, 4 city, 5 province agent */
    var roleType = 1
    var realname = ""
    var balance: BigDecimal = BigDecimal.ZERO.setScale(2)
    /** Withdrawals applied for and not yet paid out. */
    var depositBalance: BigDecimal = BigDecimal.ZERO.setScale(2)
    var payPassword: String? = null
    var openid: String? = null
    var alipayId: String? = null
    /** The shop's id once a shop application is approved, else 0. */
    var shopId = 0
    val createTime = now()
}

/** A shop, agent or real-name application: the submitted fields, status 0 review, 1 passed, 2 rejected. */
class Application(val fields: MutableMap<String, String>) {
    var status = 0
    var failReason = ""
}

class Order(val id: Int, val sn: String, val payer: Int, val shopOwner: Int, val title: String,
            val amount: BigDecimal, val payType: Int, val type: Int) {
    /** 4 awaiting payment, 1 paid */
    var status = 4
    val createTime = now()
}

class QueueEntry(val id: Int, val memberId: Int, val ordersn: String, val orderType: Int, val amount: BigDecimal) {
    /** 0 queued, 1 feeding back, 2 lapsed, 3 done */
    var status = 0
    var feedback: BigDecimal = BigDecimal.ZERO.setScale(2)
    val createTime = now()
}

class Feedback(val id: Int, val queueId: Int, val amount: BigDecimal) {
    val createTime = now()
}

class LogEntry(val memberId: Int, val sn: String, val change: BigDecimal, val type: Int) {
    val createTime = now()
}

class Card(val id: Int, val memberId: Int, val number: String, val bank: String) {
    var isDefault = 2
    val createTime = now()
}

class Deposit(val id: Int, val memberId: Int, val sn: String, val figure: BigDecimal, val type: Int) {
    val createTime = now()
}

class Db {
    private var seq = 0
    private val random = SecureRandom()
    val members = LinkedHashMap<Int, Member>()
    /** UserToken -> member id */
    val sessions = HashMap<String, Int>()
    /** phone -> the code last sent */
    val sms = HashMap<String, String>()
    val wxCodes = HashSet<String>()
    /** WeChat access_token -> openid */
    val wxTokens = HashMap<String, String>()
    val files = HashMap<String, StoredFile>()
    val shopApps = HashMap<Int, Application>()
    val agentApps = HashMap<Int, Application>()
    val authApps = HashMap<Int, Application>()
    val orders = ArrayList<Order>()
    val queue = ArrayList<QueueEntry>()
    val feedbacks = ArrayList<Feedback>()
    val logs = ArrayList<LogEntry>()
    val cards = ArrayList<Card>()
    val deposits = ArrayList<Deposit>()
    /** member id -> the amount of a payment whose feedback notice is still to be shown */
    val notices = HashMap<Int, BigDecimal>()

    fun next() = ++seq
    fun token() = (1..16).joinToString("") { "%02x".format(random.nextInt(256)) }
    fun code() = "%06d".format(random.nextInt(1_000_000))
    fun sn(prefix: String) = prefix + SimpleDateFormat("yyyyMMddHHmmss").format(Date()) + "%04d".format(next())

    fun member(id: Int) = members[id] ?: error("no member $id")

    fun newMember(phone: String, inviter: Int?): Member {
        val m = Member(next(), phone, inviter?.takeIf { it in members })
        members[m.id] = m
        return m
    }

    fun session(m: Member): String = token().also { sessions[it] = m.id }

    fun credit(m: Member, amount: BigDecimal, sn: String, type: Int) {
        m.balance += amount
        logs += LogEntry(m.id, sn, amount, type)
    }
}
