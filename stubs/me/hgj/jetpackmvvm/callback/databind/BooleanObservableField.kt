// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): an ObservableField<Boolean> that
// never reads null.
package me.hgj.jetpackmvvm.callback.databind

import androidx.databinding.ObservableField

open class BooleanObservableField(value: Boolean = false) : ObservableField<Boolean>(value) {
    override fun get(): Boolean = super.get() ?: false
}
