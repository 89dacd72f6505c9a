/*
 * Hosts the app's screens by inflating activity_main through BaseActivity with a plain
 * BaseViewModel; initView adds nothing, so all setup comes from the layout and the base class.
 */
package com.qualevik.shop.ui.activity

import android.os.Bundle
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseActivity
import com.qualevik.shop.databinding.ActivityMainBinding
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/** The one activity of the screens: they are the destinations of its navigation host. */
class MainActivity : BaseActivity<BaseViewModel, ActivityMainBinding>() {

    override fun layoutId() = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
    }
}
