/*
 * userId is the text after the first "=" of the result's user_id= part, e.g. "user_id=123" gives
 * "123"; with no result or no such part it is empty.
 */
package com.qualevik.shop.data.model.bean

/**
 * Alipay's sign-in result: the map that AuthTask.authV2 answers, whose "result" reads like
 * "success=true&auth_code=...&user_id=2088...". removeBrackets strips quotes and braces
 * around the value.
 */
class AuthResult(rawResult: Map<String, String>, removeBrackets: Boolean) {

    val userId: String = rawResult["result"].orEmpty().split("&")
        .firstOrNull { it.startsWith("user_id=") }.orEmpty().substringAfter("=")
        .let { if (removeBrackets) it.trim('"', '{', '}') else it }
}
