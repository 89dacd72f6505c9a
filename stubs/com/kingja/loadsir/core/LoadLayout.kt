// Stand-in for LoadSir (com.kingja.loadsir, not served): the frame that holds the target view and
// shows either it or one callback's view.
package com.kingja.loadsir.core

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

class LoadLayout(context: Context, private val onReloadListener: Callback.OnReloadListener?) :
    FrameLayout(context) {

    private val callbacks = HashMap<Class<out Callback>, Callback>()

    // each state's view, made on its first showing
    private val views = HashMap<Class<out Callback>, View>()

    fun setupSuccessLayout(view: View) {
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        views[SuccessCallback::class.java] = view
    }

    fun addCallback(callback: Callback) {
        callbacks[callback.javaClass] = callback
    }

    fun showCallback(type: Class<out Callback>) {
        val shown = views.getOrPut(type) {
            val callback = requireNotNull(callbacks[type]) { "${type.name} was not added to LoadSir" }
            LayoutInflater.from(context).inflate(callback.onCreateView(), this, false).also {
                it.setOnClickListener { v -> onReloadListener?.onReload(v) }
                addView(it)
            }
        }
        views.values.forEach { it.visibility = if (it === shown) View.VISIBLE else View.GONE }
    }
}
