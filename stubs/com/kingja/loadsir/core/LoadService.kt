// Stand-in for LoadSir (com.kingja.loadsir, not served): the handle register() returns, switching
// its LoadLayout's state from any thread.
package com.kingja.loadsir.core

import app.core.LoadSirUtils
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.callback.SuccessCallback

class LoadService<T> internal constructor(private val loadLayout: LoadLayout) {

    fun showCallback(callback: Class<out Callback>) {
        if (LoadSirUtils.isMainThread()) loadLayout.showCallback(callback)
        else loadLayout.post { loadLayout.showCallback(callback) }
    }

    fun showSuccess() = showCallback(SuccessCallback::class.java)
}
