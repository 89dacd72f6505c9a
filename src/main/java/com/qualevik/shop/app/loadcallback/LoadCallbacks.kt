/*
 * Each state names the layout LoadSir inflates for it; App registers all three with loading as
 * default, and handleListData switches between them.
 */
package com.qualevik.shop.app.loadcallback

import com.kingja.loadsir.callback.Callback
import com.qualevik.shop.R

/** A list's state views over its refresh layout (LoadSir): loading, nothing to show, failed. */
class LoadingCallback : Callback() {
    override fun onCreateView() = R.layout.layout_loading
}

class EmptyCallback : Callback() {
    override fun onCreateView() = R.layout.layout_empty
}

class ErrorCallback : Callback() {
    override fun onCreateView() = R.layout.layout_error
}
