// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): view listeners.
package me.hgj.jetpackmvvm.ext.view

import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/** A click listener that ignores clicks within interval ms of the last one it let through. */
fun View.clickNoRepeat(interval: Long = 500, action: (view: View) -> Unit) {
    // Each view keeps its own last click in this stub, while JetpackMvvm's clickNoRepeat shares
    // one last-click time across all views.
    var last: Long? = null
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (last == null || now - last!! >= interval) {
            last = now
            action(it)
        }
    }
}

/** Calls action with the text after each change. */
fun EditText.afterTextChange(action: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) = action(s?.toString().orEmpty())
    })
}
