// Stand-in for LoadSir (com.kingja.loadsir, not served): the LoadLayoutProvider for View targets,
// which puts a LoadLayout holding the view in the view's place in its parent.
package com.kingja.loadsir.target

import android.view.View
import android.view.ViewGroup
import app.loadsir.LoadLayoutProvider
import com.kingja.loadsir.callback.Callback
import com.kingja.loadsir.core.LoadLayout

class ViewTarget : LoadLayoutProvider {

    override fun equals(other: Any?): Boolean = other is View

    override fun hashCode(): Int = ViewTarget::class.java.hashCode()

    override fun createLayout(target: Any, onReloadListener: Callback.OnReloadListener?): LoadLayout {
        val view = target as View
        val parent = view.parent as ViewGroup
        val index = parent.indexOfChild(view)
        val params = view.layoutParams
        parent.removeViewAt(index)
        return LoadLayout(view.context, onReloadListener).also {
            it.setupSuccessLayout(view)
            parent.addView(it, index, params)
        }
    }
}
