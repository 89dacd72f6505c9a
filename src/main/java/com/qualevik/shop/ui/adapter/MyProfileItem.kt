/*
 * Profile row data: a tab value for the row type and a nullable user.
 */
package com.qualevik.shop.ui.adapter

import com.qualevik.shop.data.model.bean.UserInfo

class MyProfileItem {

    companion object {
        const val TAB_FIRST = 1
        const val TAB_SECOND = 2
        const val TAB_THIRD = 3

    }

    var tab = TAB_FIRST //先定义1吧,更新界面根据这个来,另一个动弹控制哪个tab选中
    var userInfo: UserInfo? = UserInfo()

}
