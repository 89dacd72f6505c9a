/*
 * Gives the Robolectric UI tests one harness that starts the app against ShopServer and drives it
 * the way a user would. The companion starts ShopServer and sets the shop.server property before
 * any test of the class runs. resetStandIns then empties the server and the shared records of
 * payments, shares, deleted aliases and Alipay cancelling before each test. A test usually calls
 * signIn, then launch, then acts with navigate, click, type, enterPassword and pickPhoto, and
 * checks the result with texts, busy, toast, screen and page. Every lookup walks the view trees of
 * all windows, so dialogs and popups are reached like the activity, and each action ends with idle
 * so queued main-thread work runs before the next check.
 */
package com.qualevik.shop

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import cn.jpush.android.api.JPushInterface
import com.alipay.sdk.app.AuthTask
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.pswkeyboard.widget.VirtualKeyboardView
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.server.ShopServer
import com.qualevik.shop.ui.activity.MainActivity
import com.qualevik.shop.ui.fragment.MainFragment
import com.umeng.socialize.ShareAction
import com.xgr.easypay.EasyPay
import java.io.File
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * Base of the UI tests: the app started as Android starts it (App, then MainActivity) against the
 * stand-in server, with a user's taps and what the screen shows.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        /** Starts the stand-in server (once) and points the app at it, before the App is created. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The app reads this property when it builds request addresses, so a test can point it
            // elsewhere and back mid-run, as LoginTest does.
            System.setProperty("shop.server", ShopServer.start().url)
        }
    }

    /** The stand-in server; its db holds what the app's requests did. */
    val server = ShopServer

    /**
     * Set by launch; navController, screen, page, enterPassword and pickPhoto read it, so they
     * need launch to have run first or they throw.
     */
    lateinit var activity: MainActivity

    @Before
    fun resetStandIns() {
        // These records live in objects shared by every test in the JVM, so each test starts with
        // an empty server db, no recorded payments, shares or deleted aliases, and Alipay auth
        // that does not cancel.
        server.reset()
        EasyPay.payments.clear()
        ShareAction.shared.clear()
        JPushInterface.deletedAliases.clear()
        AuthTask.userCancels = false
    }

    /** Logs [phone] in as the login screen does (the SMS code the server sent) and keeps the user. */
    fun signIn(phone: String = "13800000001"): UserInfo = runBlocking {
        val api = getApiService()
        api.sendAliSms(phone)
        // The code is taken from the server's record of what sendAliSms sent, so the login passes
        // the same check a typed SMS code would; the !! fails the test if no code was recorded.
        val form = hashMapOf("username" to phone, "code" to server.smsCode(phone)!!, "device" to "2", "member_ip" to "127.0.0.1")
        api.login(form).data.also {
            // Both stores matter: the token sent with later requests comes from the user in
            // AppPrefs (see NetworkApiTest), while screens already built follow
            // appViewModel.userInfo.
            AppPrefs.saveUser(it)
            appViewModel.userInfo.value = it
        }
    }

    /** Starts MainActivity as the launcher does and lets it settle. */
    fun launch(): MainActivity {
        // setup() runs create, start, resume and visible, so the navigation host exists; idle then
        // lets its first screen and requests begin.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Runs every main-looper task due at the current clock time; delayed tasks stay queued, which
     * is why click moves the clock forward.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main thread until [condition] holds; requests answer on other threads meanwhile. */
    fun waitUntil(timeoutMs: Long = 10000, condition: () -> Boolean) {
        // Polls every 10 ms of real time, idling before each check so answers posted from request
        // threads reach the main thread; on timeout the failure message lists texts() to show what
        // the screen held instead.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("timed out; the screen shows ${texts()}")
            Thread.sleep(10)
        }
    }

    /**
     * Reading this before launch throws, because activity is lateinit.
     */
    val navController: NavController get() = navHost.navController

    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /** Goes along [actionId] as the screens do, e.g. navigate(R.id.action_to_settingFragment). */
    fun navigate(actionId: Int, args: Bundle? = null) {
        // idle lets the navigation's fragment transaction finish, so screen returns the new
        // destination afterwards.
        navController.navigate(actionId, args)
        idle()
    }

    /** The screen on top of the navigation. */
    val screen: Fragment get() = navHost.childFragmentManager.fragments.last()

    /** The page the main screen's pager shows (0 home, 1 platoon, 2 near, 3 mine). */
    val page: Fragment?
        get() = (screen as? MainFragment)?.run { childFragmentManager.findFragmentByTag("f" + mDatabind.vpMain.currentItem) }

    /** The roots of every window shown: the activity's, then dialogs' and popups', the top last. */
    fun windows(): List<View> = WindowManagerGlobal.getInstance().run { viewRootNames.map { getRootView(it) } }

    /**
     * Depth-first, each parent before its children in child order; the sequence is lazy, so first
     * { } stops at the first match.
     */
    private fun views(root: View): Sequence<View> = sequence {
        yield(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) yieldAll(views(root.getChildAt(i)))
    }

    /**
     * isShown needs this view and all its ancestors VISIBLE and attached; getGlobalVisibleRect
     * adds that some part lies on screen, which drops views scrolled away or of zero size.
     */
    private fun View.visible() = isShown && getGlobalVisibleRect(android.graphics.Rect())

    /** The texts the user sees, window by window, in layout order. */
    fun texts(): List<String> = windows().flatMap { views(it) }
        .filter { it is TextView && it.visible() && it.text.isNotEmpty() }.map { (it as TextView).text.toString() }.toList()

    /** Whether a spinner shows (a list's loading view, the loading dialog). */
    fun busy(): Boolean = windows().flatMap { views(it) }.any { it is ProgressBar && it.visible() }

    /** The visible view with this id, the top window first. */
    fun view(id: Int): View = windows().reversed().asSequence().flatMap { views(it) }.first { it.id == id && it.visible() }

    /** Taps a view, or the nearest one that takes taps above it, half a second after the last tap. */
    fun click(target: View) {
        // Moving the looper clock 600 ms ahead gets past a half-second guard from the previous tap
        // and runs anything posted with a shorter delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        var v: View = target
        // Climbs to the first clickable ancestor, e.g. the row around a text, because that is
        // where the listener is set; at the root it stops and taps whatever it reached.
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        idle()
    }

    /**
     * view() searches the top window first, so a dialog's view wins over one with the same id
     * underneath.
     */
    fun click(id: Int) = click(view(id))

    /** Taps the visible text [text]. */
    fun click(text: String) = click(windows().reversed().asSequence().flatMap { views(it) }
        .first { it is TextView && it.visible() && it.text.toString() == text })

    fun type(id: Int, text: String) {
        (view(id) as EditText).setText(text)
        // setText runs the field's text watchers at once; idle then runs the work they post.
        idle()
    }

    /** Taps [keys] on the password keyboard once it shows: digits, '<' for delete. */
    fun enterPassword(keys: String) {
        // view() throws until the keyboard is visible, so runCatching turns that into false while
        // the dialog opens.
        waitUntil { runCatching { view(R.id.virtualKeyboardView) }.isSuccess }
        val grid = (view(R.id.virtualKeyboardView) as VirtualKeyboardView).gridView
        // the panel spans the screen
        assertEquals(activity.resources.displayMetrics.widthPixels, (grid.parent.parent as View).width)
        // Its cells: 1-9 at positions 0-8, 0 at 10, delete at 11.
        for (key in keys.map { when (it) { '0' -> 10; '<' -> 11; else -> it - '1' } }) {
            // For keys "20<" the positions are 1, 10 and 11: a digit maps by it - '1', so '2'
            // becomes 1, and position 9 is never tapped.
            val cell = grid.getChildAt(key)
            assertTrue(cell.isShown)
            // performItemClick calls the grid's item listener with the cell and its position, as a
            // tap on the cell would; the isShown check fails the test if the key is hidden.
            grid.performItemClick(cell, key, key.toLong())
        }
    }

    /** Taps [target], which opens the photo picker, and picks [photo] there (cropped and compressed). */
    fun pickPhoto(target: View, photo: File) {
        Thread.sleep(800) // the picker opens at most once in 800 ms of real time
        click(target)
        // Rather than driving the picker screen, the result goes straight to the listener the app
        // registered in PictureSelectionConfig, with the file as both the cropped and the
        // compressed path, so the app gets the photo whichever path it reads.
        PictureSelectionConfig.listener.onResult(mutableListOf(LocalMedia().apply { cutPath = photo.path; compressPath = photo.path }))
    }

    /** The text of the last toast (the app's toasts have their own view). */
    fun toast(): String? = ShadowToast.getLatestToast()?.view?.let { views(it) }
        ?.filterIsInstance<TextView>()?.joinToString(" ") { it.text }
}
