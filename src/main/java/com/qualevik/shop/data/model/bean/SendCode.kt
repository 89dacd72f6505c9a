/*
 * Holds one immutable code string, which defaults to empty when omitted.
 */
package com.qualevik.shop.data.model.bean

data class SendCode(val code: String = "")
