// Part of the stand-in shop API server (see ShopServer.kt): shop and agent applications, the
// receive and invite links, invitees, distribution, orders, areas and shop categories.
package com.qualevik.shop.server

/** Reference data from shopdata.txt: area rows (id, parent id, level, code, name) and shop categories. */
private val reference: List<List<String>> by lazy {
    ShopServer::class.java.getResourceAsStream("shopdata.txt")!!.bufferedReader().readLines()
        .filter { it.isNotBlank() && !it.startsWith("#") }.map { it.trim().split(Regex("\\s+")) }
}

private fun areas(parent: Int) = reference.filter { it[0] == "area" && it[2].toInt() == parent }.map {
    mapOf("id" to it[1].toInt(), "pid" to parent, "level" to it[3].toInt(), "adcode" to it[4], "citycode" to it[4], "name" to it[5])
}

private val shopKeys = listOf("realname", "mobile", "shopname", "province_code", "city_code", "district_code",
    "address", "shop_type", "business_license", "idcard_face", "idcard_back")
private val agentKeys = listOf("realname", "mobile", "investment", "address", "type", "province_code", "city_code", "district_code")

internal val merchantRoutes: Map<String, Route> = mapOf(
    "ApplyForShop" to auth { submit(db.shopApps, shopKeys, listOf("desc")) },
    "GetApplyShopStatus" to auth { status(db.shopApps) },
    "ApplyForAgency" to auth { submit(db.agentApps, agentKeys) },
    "GetApplyAgencyStatus" to auth { status(db.agentApps) },
    // The shop's receive link; parseUrl reads its parameters undecoded, so they go in as they are.
    "CreateTransferCode" to auth {
        val m = member()
        if (db.shop(m.shopId) != m) fail("您还不是商家，请先申请入驻")
        val name = db.shopApps[m.id]!!.fields["shopname"]
        mapOf("qrlink" to "${ShopServer.url}/pay?shop_member_id=${m.id}&shop_id=${m.shopId}&shopname=$name&avatar=${m.avatar}")
    },
    // The invite link: logging in with its member_id makes the new member an invitee.
    "CratePromotionCode" to auth { mapOf("link" to "${ShopServer.url}/invite?member_id=${member().id}") },
    // level_one: the members who logged in with this member as inviter; level_two: theirs.
    "GetAllSubordinate" to auth {
        val m = member()
        val one = db.members.values.filter { it.parent == m.id }
        val two = db.members.values.filter { it.parent in one.map { o -> o.id } }
        val parent = m.parent?.let { db.members[it] }
        fun List<Member>.json() = page(this).map {
            mapOf("avatar" to it.avatar, "create_time" to it.createTime, "nickname" to it.nickname,
                "parent" to db.members[it.parent]?.nickname.orEmpty(), "username" to it.phone)
        }
        mapOf("level_one" to one.json(), "level_two" to two.json(), "level_one_count" to one.size,
            "level_two_count" to two.size, "parent_nickname" to parent?.nickname.orEmpty(),
            "parent_create_time" to parent?.createTime.orEmpty(), "parent_avatar" to parent?.avatar.orEmpty())
    },
    // The paid orders of the member's direct invitees, with what each has been fed back.
    "GetDistributionInfoByMemberId" to auth {
        val m = member()
        page(db.orders.filter { it.status == 1 && db.members[it.payer]?.parent == m.id }).map {
            val payer = db.members[it.payer]
            mapOf("crate_time" to it.createTime, "feedback" to db.feedbackOf(it.sn).text(), "member_avatar" to payer?.avatar.orEmpty(),
                "nickname" to payer?.nickname.orEmpty(), "order_sn" to it.sn, "price" to it.amount.text(),
                "shop_avatar" to db.members[it.shopOwner]?.avatar.orEmpty(), "shop_name" to it.title, "status" to it.status)
        }
    },
    // The member's payments; status 5 all, else orders in that status (4 awaiting payment, 1 paid).
    "GetOrderInfo" to auth {
        val m = member()
        val status = opt("status")?.toIntOrNull() ?: 5
        page(db.orders.filter { it.payer == m.id && (status == 5 || it.status == status) }).map {
            mapOf("crate_time" to it.createTime, "feedback" to db.feedbackOf(it.sn).toDouble(), "member_name" to m.nickname,
                "order_sn" to it.sn, "order_title" to it.title, "price" to it.amount.text(),
                "shop_avatar" to db.members[it.shopOwner]?.avatar.orEmpty(), "shop_name" to it.title, "status" to it.status)
        }
    },
    // The paid orders the member's shop received.
    "ShopOrder" to auth {
        val m = member()
        page(db.orders.filter { it.shopOwner == m.id && it.status == 1 }).map {
            mapOf("name" to db.members[it.payer]?.nickname.orEmpty(), "product_name" to it.title,
                "price" to "¥" + it.amount.text(), "earn" to "¥" + it.amount.text(), "orderNum" to it.sn)
        }
    },
    // Provinces; with province_id its cities; with city_id its districts.
    "getAddress" to open { areas(opt("city_id")?.toIntOrNull() ?: opt("province_id")?.toIntOrNull() ?: 0) },
    // type 1: shop categories.
    "getCateInfo" to open {
        if (opt("type") != "1") emptyList()
        else reference.filter { it[0] == "cate" }.map { mapOf("id" to it[1].toInt(), "cate_name" to it[2]) }
    },
)
