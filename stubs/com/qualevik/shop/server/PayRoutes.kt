// Part of the stand-in shop API server (see ShopServer.kt): paying a shop, the feedback queue,
// the payment-feedback notice.
package com.qualevik.shop.server

import java.math.BigDecimal
import java.math.RoundingMode

private const val PAY_WECHAT = 2
private const val PAY_ALIPAY = 8
private const val PAY_BALANCE = 13

/** The member owning the approved shop with that id. */
internal fun Db.shop(shopId: Int) =
    members.values.find { it.shopId == shopId && shopApps[it.id]?.status == 1 }

/** Order fed back so far, through the payer's queue entry of that order. */
internal fun Db.feedbackOf(sn: String): BigDecimal = queue.find { it.ordersn == sn }?.feedback ?: BigDecimal.ZERO.setScale(2)

/** PlatoonEntity; plan is the share of the payment fed back, in percent. */
private fun QueueEntry.json(db: Db) = mapOf(
    "id" to id, "ordersn" to ordersn, "order_type" to orderType, "pay_number" to amount.text(),
    "status" to status, "feedback" to feedback.text(), "create_time" to createTime, "queue_type" to "消费回馈",
    "plan" to feedback.multiply(BigDecimal(100)).divide(amount, 2, RoundingMode.DOWN).toDouble(),
    "member_name" to db.members[memberId]?.nickname.orEmpty()
)

internal val payRoutes: Map<String, Route> = mapOf(
    // Creates an order awaiting payment and answers what the pay_type's channel needs:
    // WxPayInfo (2), an Alipay order string (8) or BalancePayInfo (13).
    "offlinePay" to auth {
        val m = member()
        val amount = money("amount")
        val shopId = int("shop_id")
        val shop = db.shop(shopId) ?: fail("商家不存在")
        if (shop == m) fail("您不能给自己付款！")
        val payType = int("pay_type")
        if (payType != PAY_WECHAT && payType != PAY_ALIPAY && payType != PAY_BALANCE) fail("不支持的支付方式")
        val title = opt("order_title") ?: db.shopApps[shop.id]!!.fields["shopname"].orEmpty()
        val o = Order(db.next(), db.sn("SN"), m.id, shop.id, title, amount, payType, opt("type")?.toIntOrNull() ?: 1)
        db.orders += o
        when (payType) {
            PAY_WECHAT -> {
                val pay = sortedMapOf("partnerid" to "SHOP_MCH_ID", "prepayid" to "wx" + o.sn, "packagevalue" to "Sign=WXPay",
                    "noncestr" to db.token(), "timestamp" to (System.currentTimeMillis() / 1000).toString())
                pay + ("sign" to sha1(pay.entries.joinToString("&")))
            }
            PAY_ALIPAY -> "out_trade_no=${o.sn}&total_amount=${amount.text()}&subject=$title"
            else -> mapOf("order_sn" to o.sn, "price" to amount.toDouble(), "order_title" to title,
                "pay_type" to payType, "member_id" to m.id.toString(), "shop_id" to shopId.toString())
        }
    },
    // Pays a balance order: the pay password (203 when none is set), then the balance; moves the
    // money to the shop, queues the payer for feedback and leaves the payer a feedback notice.
    "ApplicationPayConfirm" to auth {
        val m = member()
        val o = db.orders.find { it.sn == opt("order_sn") && it.payer == m.id && it.payType == PAY_BALANCE } ?: fail("订单不存在")
        if (o.status != 4) fail("订单已支付")
        if (money("amount").compareTo(o.amount) != 0) fail("支付金额与订单不符")
        checkPayPassword(m, opt("pay_password"))
        if (m.balance < o.amount) fail("余额不足！")
        m.balance -= o.amount
        db.logs += LogEntry(m.id, o.sn, o.amount, LOG_PAYMENT)
        db.members[o.shopOwner]?.let { db.credit(it, o.amount, o.sn, LOG_RECEIPT) }
        o.status = 1
        db.queue += QueueEntry(db.next(), m.id, o.sn, o.type, o.amount)
        db.notices[m.id] = o.amount
        Reply(200, "支付成功", null)
    },
    // type 1 and the amount once after a payment, then type 0.
    "GetAppFeedBackBalance" to auth {
        val amount = db.notices.remove(member().id)
        mapOf("type" to if (amount == null) 0 else 1, "num" to (amount ?: BigDecimal.ZERO).text())
    },
    // The latest entries that received feedback, most recent feedback first.
    "GetQueueItemByNew" to open {
        db.feedbacks.asReversed().map { it.queueId }.distinct().take(20)
            .mapNotNull { id -> db.queue.find { it.id == id }?.json(db) }
    },
    "GetQueueByMemberId" to auth {
        val m = member()
        val status = opt("status")?.toIntOrNull()
        page(db.queue.filter { it.memberId == m.id && (status == null || it.status == status) }).map { it.json(db) }
    },
    "GetItemByQueueId" to auth {
        val m = member()
        val q = db.queue.find { it.id == int("queue_id") && it.memberId == m.id } ?: fail("回馈单不存在")
        page(db.feedbacks.filter { it.queueId == q.id }).map {
            mapOf("id" to it.id, "queue_id" to q.id, "feedback" to it.amount.text(), "create_time" to it.createTime,
                "member_name" to m.nickname, "ordersn" to q.ordersn, "order_type" to q.orderType)
        }
    },
)
