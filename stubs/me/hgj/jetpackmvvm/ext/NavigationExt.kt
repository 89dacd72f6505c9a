// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): finding the NavController and a
// navigate that ignores the same action repeated within the interval (a double tap).
package me.hgj.jetpackmvvm.ext

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import java.util.WeakHashMap

fun Fragment.nav(): NavController = NavHostFragment.findNavController(this)

fun View.nav(): NavController = Navigation.findNavController(this)

// per NavController: the last action navigated and when
private val lastActions = WeakHashMap<NavController, Pair<Int, Long>>()

fun NavController.navigateAction(resId: Int, bundle: Bundle? = null, interval: Long = 500) {
    val now = SystemClock.elapsedRealtime()
    val last = lastActions[this]
    // JetpackMvvm's navigateAction skips any navigation within the interval of the last one,
    // whatever its action, and catches navigate errors. This stub skips only the same action on
    // the same controller and lets errors through.
    if (last != null && last.first == resId && now - last.second < interval) return
    lastActions[this] = resId to now
    navigate(resId, bundle)
}
