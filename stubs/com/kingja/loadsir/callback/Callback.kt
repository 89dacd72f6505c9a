// Stand-in for LoadSir (com.kingja.loadsir, not served): a state view (loading, empty, error...)
// that a LoadLayout shows in place of its target; a click on it asks for a reload.
package com.kingja.loadsir.callback

import android.view.View

abstract class Callback {

    /** The layout of this state's view. */
    abstract fun onCreateView(): Int

    fun interface OnReloadListener {
        fun onReload(v: View)
    }
}
