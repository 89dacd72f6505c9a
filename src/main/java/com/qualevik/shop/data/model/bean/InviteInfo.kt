/*
 * Groups invited people into two levels, plus the inviting parent's nickname, avatar and time.
 */
package com.qualevik.shop.data.model.bean

/**
 * The counts are separate fields, not computed from the list sizes.
 */
data class InviteInfo(
    var level_one: List<InvitePeople> = emptyList(),
    var level_two: List<InvitePeople> = emptyList(),
    var level_one_count: Int = 0,
    var level_two_count: Int = 0,
    var parent_nickname:String = "",
    var parent_create_time: String = "",
    var parent_avatar:String = ""
)
