// Part of the stand-in shop API server (see ShopServer.kt): balance and its log, withdrawals,
// bank cards.
package com.qualevik.shop.server

private val withdrawTypes = mapOf(1 to "微信", 2 to "支付宝", 3 to "银行卡")

private fun Card.json() = mapOf("id" to id, "card_number" to number, "theri_bank" to bank,
    "is_default" to isDefault, "create_time" to createTime)

private fun Call.card(m: Member, key: String) =
    db.cards.find { it.id == int(key) && it.memberId == m.id } ?: fail("银行卡不存在")

internal val moneyRoutes: Map<String, Route> = mapOf(
    "GetBalanceByMemberId" to auth {
        val m = member()
        mapOf("balance" to m.balance.text(), "frost_balance" to m.balance.text(), "deposit_balance" to m.depositBalance.text())
    },
    "GetBalanceLog" to auth {
        val m = member()
        page(db.logs.filter { it.memberId == m.id }).map {
            mapOf("order_sn" to it.sn, "create_time" to it.createTime, "balance_change" to it.change.text(), "type" to it.type)
        }
    },
    // type 1 WeChat, 2 Alipay, 3 bank card (bank_id); the pay password (203 when none is set),
    // then the balance; the figure moves to the withdrawals being paid out.
    "ApplyForNewDeposit" to auth {
        val m = member()
        val figure = money("figure", "请输入大于0的金额！")
        val type = int("type")
        if (type !in withdrawTypes) fail("参数错误：type")
        if (type == 3) card(m, "bank_id")
        checkPayPassword(m, opt("pay_password"))
        if (m.balance < figure) fail("余额不足！")
        val d = Deposit(db.next(), m.id, db.sn("TX"), figure, type)
        m.balance -= figure
        m.depositBalance += figure
        db.logs += LogEntry(m.id, d.sn, figure, LOG_WITHDRAW)
        db.deposits += d
        Reply(200, "提现申请已提交", null)
    },
    "GetDepositList" to auth {
        val m = member()
        page(db.deposits.filter { it.memberId == m.id }).map {
            mapOf("ordersn" to it.sn, "create_time" to it.createTime, "figure" to it.figure.text(),
                "member_name" to m.nickname, "status" to "处理中", "type" to withdrawTypes[it.type])
        }
    },
    // A member's first card becomes the default.
    "AddMemberBankByMemberId" to auth {
        val m = member()
        val number = str("card_number", "请输入银行卡号！").replace(" ", "")
        if (!number.matches(Regex("\\d{16,19}"))) fail("请输入正确银行卡号！")
        val bank = str("theri_bank", "请输入开户银行！")
        if (db.cards.any { it.memberId == m.id && it.number == number }) fail("该银行卡已添加")
        val card = Card(db.next(), m.id, number, bank)
        if (db.cards.none { it.memberId == m.id }) card.isDefault = 1
        db.cards += card
        Reply(200, "添加成功", null)
    },
    "SelectMemberBankCard" to auth {
        val m = member()
        page(db.cards.filter { it.memberId == m.id }).map { it.json() }
    },
    "SetMemberDefaultCard" to auth {
        val m = member()
        val card = card(m, "bank_card_id")
        db.cards.filter { it.memberId == m.id }.forEach { it.isDefault = if (it == card) 1 else 2 }
        Reply(200, "设置成功", null)
    },
    "DelBankCard" to auth {
        db.cards.remove(card(member(), "bank_card_id"))
        Reply(200, "删除成功", null)
    },
    "GetDefaultBankCard" to auth {
        val m = member()
        db.cards.find { it.memberId == m.id && it.isDefault == 1 }?.json() ?: fail("请设置默认银行卡")
    },
)
