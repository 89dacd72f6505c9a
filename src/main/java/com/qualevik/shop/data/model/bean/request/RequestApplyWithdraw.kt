/*
 * Bundles member_id, type, figure and pay_password into one mutable value object.
 */
package com.qualevik.shop.data.model.bean.request

data class RequestApplyWithdraw(
    var member_id: Int = 0,
    var type: Int = 0,
    var figure: Double = 0.0,
    var pay_password: String = ""
)
