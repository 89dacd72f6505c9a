/*
 * Describes one invited person by nickname, username, avatar, parent and creation time.
 */
package com.qualevik.shop.data.model.bean

data class InvitePeople(
    var avatar: String = "",
    var create_time: String = "",
    var nickname: String= "",
    var parent: String = "",
    var username: String=  ""
)
