/*
 * Captures the WechatToken type for Gson when fetchWechatToken parses responses.
 */
package com.qualevik.shop.app.util

import com.qualevik.shop.data.model.bean.WechatToken
import com.google.gson.reflect.TypeToken

internal class WechatTokenTypeToken : TypeToken<WechatToken?>()
