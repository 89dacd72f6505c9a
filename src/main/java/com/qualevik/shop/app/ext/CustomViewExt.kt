package com.qualevik.shop.app.ext

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.qualevik.shop.ui.fragment.HomeFragment
import com.qualevik.shop.ui.fragment.MineFragment
import com.qualevik.shop.ui.fragment.NearFragment
import com.qualevik.shop.ui.fragment.PlatoonFragment
import me.hgj.jetpackmvvm.ext.view.afterTextChange

/** A line between the rows of a vertical list. */
fun RecyclerView.addLineDivider(context: Context) =
    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))

fun hideKeyboard(activity: Activity) {
    val view = activity.currentFocus ?: activity.window.decorView
    (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

/** Shows the soft keyboard when it is hidden, hides it when it shows. */
@Suppress("DEPRECATION")
fun Activity.toggleKeyboard() =
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(0, 0)

/** Calls [after] with the text after each change. */
fun EditText.addTextChangeListener(after: (String) -> Unit) = afterTextChange(after)

/** The tab pages [fragments] in this pager; only the page shown is resumed. */
@Suppress("DEPRECATION")
fun ViewPager.initViewPager(manager: FragmentManager, fragments: ArrayList<Fragment>) {
    adapter = object : FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(position: Int) = fragments[position]
        override fun getCount() = fragments.size
    }
}

/** The main screen's pages, switched by its bottom menu only: 0 home, 1 platoon, 2 near, 3 mine. */
fun ViewPager2.initMainViewPager(fragment: Fragment) {
    isUserInputEnabled = false
    adapter = object : FragmentStateAdapter(fragment) {
        override fun getItemCount() = 4
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> HomeFragment()
            1 -> PlatoonFragment()
            2 -> NearFragment()
            else -> MineFragment()
        }
    }
}

/** Calls [onSelected] with the id of each item tapped (and shows it selected). */
fun BottomNavigationView.initBottomNavigation(onSelected: (itemId: Int) -> Unit) =
    setOnItemSelectedListener {
        onSelected(it.itemId)
        true
    }
