package com.qualevik.shop.ui.fragment

import com.qualevik.shop.AppTest
import org.junit.Assert.assertTrue
import org.junit.Test

/** The app opens on Home; logged in, the tabs switch the pages and Mine loads the member. */
class MainFragmentTest : AppTest() {

    @Test
    fun opensOnHomeAndSwitchesTabsWhenLoggedIn() {
        val user = signIn()
        server.db.member(user.id).nickname = "小明"
        launch()
        waitUntil { page is HomeFragment }
        assertTrue(screen is MainFragment)

        click("排队")
        waitUntil { page is PlatoonFragment && "排队中" in texts() }

        click("我的")
        waitUntil { page is MineFragment && "小明" in texts() }
    }
}
