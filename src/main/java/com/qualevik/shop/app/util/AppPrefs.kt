/*
 * Persists app state in two MMKV stores: "app" holds the user, session and settings flags, and
 * "cache" holds search history. Each call opens its store by ID. The user is stored as Gson JSON,
 * and saveUser keeps the "login" flag in step with it, so isLogin follows the last saved user
 * unless setLogin is called on its own. Empty strings stand for absent values when read back.
 */
package com.qualevik.shop.app.util

import android.text.TextUtils
import com.qualevik.shop.data.model.bean.UserInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import java.util.ArrayList

object AppPrefs {
    fun getUser(): UserInfo? {
        val userStr = MMKV.mmkvWithID("app").decodeString("user")
        // Both an empty string, as written by saveUser(null), and a missing key read back as no
        // user.
        return if (TextUtils.isEmpty(userStr)) {
            null
        } else Gson().fromJson(userStr, UserInfo::class.java)
    }

    fun saveUser(user: UserInfo?) {
        if (user == null) {
            // Clears the user by writing an empty string instead of removing the key, which
            // getUser treats as absent.
            MMKV.mmkvWithID("app").encode("user", "")
            setLogin(false)
        } else {
            MMKV.mmkvWithID("app").encode("user", Gson().toJson(user))
            setLogin(true)
        }
    }

    fun isLogin(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("login", false)
    }

    fun setLogin(isLogin: Boolean) {
        MMKV.mmkvWithID("app").encode("login", isLogin)
    }

    fun isFirstLaunch(): Boolean {
        // Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false)
        // is stored.
        return MMKV.mmkvWithID("app").decodeBool("first", true)
    }

    fun setFirstLaunch(first: Boolean): Boolean {
        return MMKV.mmkvWithID("app").encode("first", first)
    }

    fun isNeedTop(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("top", true)
    }

    fun setNeedTop(isNeedTop: Boolean): Boolean {
        return MMKV.mmkvWithID("app").encode("top", isNeedTop)
    }

    /**
     * 查询缓存
     *
     * @return 搜索历史列表
     */
    fun getSearchHistory(): java.util.ArrayList<String> {
        val searchCacheStr = MMKV.mmkvWithID("cache").decodeString("history")
        return if (!TextUtils.isEmpty(searchCacheStr)) {
            // The stored JSON must be a string array; the anonymous TypeToken keeps the element
            // type so Gson can parse it as ArrayList<String>.
            Gson().fromJson(searchCacheStr, object : TypeToken<ArrayList<String>>() {}.type)
        } else ArrayList()
    }

    /**
     * 缓存查询
     *
     * @param searchResponseStr json
     */
    fun saveSearchHistory(searchResponseStr: String) {
        // Stores the given JSON unchanged; getSearchHistory parses it back.
        MMKV.mmkvWithID("cache").encode("history", searchResponseStr)
    }

    /**
     * 设置语音开关
     *
     * @param turnOn true 打开，false 关闭
     */
    fun setVoiceSwitch(turnOn: Boolean) {
        MMKV.mmkvWithID("app").encode("voiceSwitch", turnOn)
    }

    /**
     * @return 获取语音开关状态
     */
    fun isVoiceSwitchOn(): Boolean {
        // Voice defaults to on, while login, logout and privacy agreement default to false.
        return MMKV.mmkvWithID("app").decodeBool("voiceSwitch", true)
    }

    /**
     * 保存logout
     *
     * @param logout logout
     */
    fun setLogout(logout: Boolean) {
        MMKV.mmkvWithID("app").encode("logout", logout)
    }

    /**
     * @return true 是logout 状态
     */
    fun isLogout(): Boolean {
        return MMKV.mmkvWithID("app").decodeBool("logout", false)
    }

    /**
     * 设置 inviteId
     *
     * @param inviteId id
     */
    fun setInviteId(inviteId: String?) {
        if (inviteId == null) {
            // Null is stored as an empty string, which getInviteId returns as null again.
            MMKV.mmkvWithID("app").encode("inviteId", "")
        } else {
            MMKV.mmkvWithID("app").encode("inviteId", inviteId)
        }
    }

    /**
     * @return 获取 InviteId
     */
    fun getInviteId(): String? {
        val inviteIdStr = MMKV.mmkvWithID("app").decodeString("inviteId")
        return if (TextUtils.isEmpty(inviteIdStr)) {
            null
        } else inviteIdStr
    }

    /**
     * 设置同意用户协议
     */
    fun setAgreeUserPrivacy(agree: Boolean) {
        MMKV.mmkvWithID("app").encode("agreeUserPrivacy", agree)
    }

    /**
     * 查询是否同意用户协议
     */
    fun isAgreeUserPrivacy(): Boolean {
        // Returns true only after setAgreeUserPrivacy(true) has been stored.
        return MMKV.mmkvWithID("app").decodeBool("agreeUserPrivacy", false)
    }
}
