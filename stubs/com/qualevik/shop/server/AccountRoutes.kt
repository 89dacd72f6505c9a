// Part of the stand-in shop API server (see ShopServer.kt): accounts, login, profile, security.
package com.qualevik.shop.server

private const val WECHAT = 1
private const val ALIPAY = 2

/** UserInfo as the app reads it; access_token is the caller's session token. */
internal fun Member.json(token: String? = "") = mapOf(
    "id" to id, "access_token" to token.orEmpty(), "username" to phone, "nickname" to nickname,
    "avatar" to avatar, "gender" to gender, "birthday" to birthday, "role_type" to roleType,
    "balance" to balance.text(), "frost_balance" to balance.text(), "deposit_balance" to depositBalance.text(),
    "is_authentication" to (if (realname.isEmpty()) 0 else 1), "realname" to realname,
    "is_bind_mobile" to 2, "is_bind_wechat" to bound(openid), "is_bind_alipay" to bound(alipayId),
    "openid" to openid.orEmpty(), "alipay_user_id" to alipayId.orEmpty()
)

/** 1 unbound, 2 bound */
private fun bound(id: String?) = if (id == null) 1 else 2

private fun Call.phone(key: String = "mobile"): String {
    val phone = str(key, "请输入正确手机号！")
    if (!phone.matches(Regex("1\\d{10}"))) fail("请输入正确手机号！")
    return phone
}

/** The openid of a WeChat request, checked against the access_token the token path issued for it. */
private fun Call.openid(needToken: Boolean): String {
    val openid = str("openid")
    val token = if (needToken) str("access_token") else opt("access_token")
    if (token != null && db.wxTokens[token] != openid) fail("微信授权已失效，请重新授权")
    return openid
}

/** The third-party id of a bind request: bind_type (or the keys sent) 1 WeChat openid, 2 Alipay user_id. */
private fun Call.thirdId(type: Int) = if (type == WECHAT) openid(false) else str("user_id")

/** Binds a WeChat or Alipay id to the member; an id bound to another member is refused. */
private fun Call.bind(m: Member?, type: Int, id: String, phone: String) {
    val holder = db.members.values.find { (if (type == WECHAT) it.openid else it.alipayId) == id }
    if (holder != null && holder.phone != phone) fail(if (type == WECHAT) "该微信已绑定其他账号" else "该支付宝已绑定其他账号")
    if (m != null) if (type == WECHAT) m.openid = id else m.alipayId = id
}

/**
 * The answer to a third-party login: the bound member, logged in; or, when no member holds that
 * id, a UserInfo with is_bind_mobile 1 (phone not bound yet), id 0, no access_token and the
 * third-party id in openid / alipay_user_id, for the app to bind a phone (ChangeBindModel).
 */
private fun Call.thirdLogin(type: Int, id: String): Any {
    val m = db.members.values.find { (if (type == WECHAT) it.openid else it.alipayId) == id }
    return m?.json(db.session(m)) ?: mapOf("id" to 0, "access_token" to "", "is_bind_mobile" to 1,
        if (type == WECHAT) "openid" to id else "alipay_user_id" to id)
}

internal val accountRoutes: Map<String, Route> = mapOf(
    "sendAliSms" to open {
        val phone = phone()
        db.sms[phone] = db.code()
        Reply(200, "发送成功", null)
    },
    // Creates the account on the first login; member_id names the inviter of a new account.
    "login" to open {
        val phone = phone("username")
        useCode(phone, opt("code"))
        val m = db.members.values.find { it.phone == phone } ?: db.newMember(phone, opt("member_id")?.toIntOrNull())
        m.json(db.session(m))
    },
    "logout" to auth {
        db.sessions.remove(token)
        null
    },
    // Issues a new session token for the member, answered in msg (TokenInterceptor.refreshToken).
    "refresh" to open { Reply(200, db.session(member()), null) },
    "GetMemberInfo" to auth {
        val m = member()
        m.json(if (m == me) token else "")
    },
    "EditMemberInfo" to auth {
        val m = member()
        val keys = listOf("avatar", "gender", "birthday", "nickname").filter { it in params }
        if (keys.isEmpty()) fail("参数错误")
        opt("avatar")?.let { m.avatar = it }
        if ("gender" in keys) m.gender = int("gender").takeIf { it == 1 || it == 2 } ?: fail("参数错误：gender")
        if ("birthday" in keys) m.birthday = str("birthday")
        if ("nickname" in keys) {
            val nick = str("nickname", "昵称不能为空").trim()
            if (nick.length > 18) fail("昵称长度不能超过18个字符")
            m.nickname = nick
        }
        m.json(if (m == me) token else "")
    },
    "DestoryAccount" to auth {
        val m = member()
        db.members.remove(m.id)
        db.sessions.values.removeAll { it == m.id }
        Reply(200, "注销成功", null)
    },
    "uploadImage" to open {
        val file = parts["file"] ?: fail("请选择要上传的图片")
        Reply(200, "上传成功", ShopServer.stored(file))
    },
    "WeChatLoginByApp" to open { thirdLogin(WECHAT, openid(true)) },
    "GetAliPayAutoString" to open { "app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&target_id=" + db.token() },
    "GetAliPayAutoCert" to open { thirdLogin(ALIPAY, str("user_id")) },
    // Two forms: with openid / user_id it binds that third-party id to the member owning the
    // phone (created if new, member_id naming the inviter) and logs in; otherwise it changes
    // the logged-in member's phone.
    "ChangeBindModel" to open {
        val phone = phone("username")
        val type = if (opt("openid") != null) WECHAT else if (opt("user_id") != null) ALIPAY else 0
        if (type == 0) {
            val m = if (me == null) expired() else member()
            if (db.members.values.any { it.phone == phone && it != m }) fail("该手机号已被其他账号绑定")
            useCode(phone, opt("code"))
            m.phone = phone
            Reply(200, "修改成功", null)
        } else {
            val id = thirdId(type)
            bind(null, type, id, phone)
            useCode(phone, opt("code"))
            val m = db.members.values.find { it.phone == phone } ?: db.newMember(phone, opt("member_id")?.toIntOrNull())
            bind(m, type, id, phone)
            m.json(db.session(m))
        }
    },
    "BindMemberByType" to auth {
        val m = member()
        val type = int("bind_type")
        if (type != WECHAT && type != ALIPAY) fail("参数错误：bind_type")
        bind(m, type, thirdId(type), m.phone)
        null
    },
    "RelieveBindMember" to auth {
        val m = member()
        when (int("relive_type")) {
            WECHAT -> m.openid = null
            ALIPAY -> m.alipayId = null
            else -> fail("参数错误：relive_type")
        }
        null
    },
    "GetBindStatus" to auth {
        val m = member()
        mapOf("is_bind_mobile" to 2, "is_bind_wechat" to bound(m.openid), "is_bind_alipay" to bound(m.alipayId),
            "openid" to m.openid.orEmpty(), "alipay_user_id" to m.alipayId.orEmpty())
    },
    // The code is the one sent to the member's own phone.
    "SetPayPassword" to auth {
        val m = member()
        val pwd = str("pay_password", "请输入6位数字支付密码")
        if (!pwd.matches(Regex("\\d{6}"))) fail("请输入6位数字支付密码")
        useCode(m.phone, opt("code"))
        m.payPassword = pwd
        Reply(200, "设置成功", null)
    },
    "ApplyForAuthenticationData" to auth {
        submit(db.authApps, listOf("realname", "idcard_number", "hand_idcardface", "hand_idcardback"))
    },
    // 201 when the member never submitted; else the submission with status 0 review, 1 passed, 2 rejected.
    "GetAuthenticationStatus" to auth {
        if (db.authApps[member().id] == null) Reply(201, "未实名认证", null) else status(db.authApps)
    },
)

/** Records an application of the member_id's member; one under review or passed is not replaced. */
internal fun Call.submit(apps: MutableMap<Int, Application>, keys: List<String>, optional: List<String> = emptyList()): Reply {
    val m = member()
    when (apps[m.id]?.status) {
        0 -> fail("您的申请正在审核中，请耐心等待")
        1 -> fail("您的申请已通过审核")
    }
    val fields = keys.associateWith { str(it, "请填写完整的申请信息") }.toMutableMap()
    optional.forEach { fields[it] = opt(it).orEmpty() }
    apps[m.id] = Application(fields)
    return Reply(200, "提交成功", null)
}

/** The member's application with status and fail_reason; status -1 and no fields when there is none. */
internal fun Call.status(apps: Map<Int, Application>): Map<String, Any> =
    apps[member().id]?.let { it.fields + mapOf("status" to it.status, "fail_reason" to it.failReason) }
        ?: mapOf("status" to -1)
