// Stand-in for LoadSir (com.kingja.loadsir, not served): the callbacks set up once
// (beginBuilder()...commit()) and register(), which puts a target under a LoadLayout through the
// app's LoadLayoutProvider for it.
package com.kingja.loadsir.core

import app.core.LoadSirUtils
import app.loadsir.LoadLayoutProvider
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.target.ViewTarget

class LoadSir private constructor(builder: Builder) {

    private val callbacks = builder.callbacks.toList()
    private val defaultCallback = builder.defaultCallback
    private val providers = listOf<LoadLayoutProvider>(ViewTarget())

    fun register(target: Any, onReloadListener: Callback.OnReloadListener?): LoadService<Any> {
        val layout = LoadSirUtils.findTargetContext(target, providers).createLayout(target, onReloadListener)
        callbacks.forEach { layout.addCallback(it) }
        defaultCallback?.let { layout.showCallback(it) }
        return LoadService(layout)
    }

    class Builder internal constructor() {
        internal val callbacks = mutableListOf<Callback>()
        internal var defaultCallback: Class<out Callback>? = null

        fun addCallback(callback: Callback) = apply { callbacks += callback }

        fun setDefaultCallback(callback: Class<out Callback>) = apply { defaultCallback = callback }

        /** Makes these callbacks the ones getDefault() registers with. */
        fun commit() {
            default = LoadSir(this)
        }
    }

    companion object {
        private var default = LoadSir(Builder())

        @JvmStatic
        fun getDefault(): LoadSir = default

        @JvmStatic
        fun beginBuilder(): Builder = Builder()
    }
}
