/*
 * Reformats the whole text after each edit, stripping spaces and regrouping, so pasted or deleted
 * text is regrouped too.
 */
package com.qualevik.shop.app.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Groups the digits typed into editText by four, with a space between groups ("6222 0212 3456"),
 * keeping at most maxLength characters. The watcher registers itself on editText.
 */
class AddSpaceTextWatcher(editText: EditText, private val maxLength: Int) : TextWatcher {
    private var formatting = false

    init {
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        // maxLength counts the spaces: 19 digits need 23 characters (five groups, four spaces),
        // and take cuts anything longer.
        val grouped = s.toString().replace(" ", "").chunked(4).joinToString(" ").take(maxLength)
        if (grouped != s.toString()) {
            // s.replace calls afterTextChanged again from inside; the flag makes that call return
            // at once instead of recursing.
            formatting = true
            s.replace(0, s.length, grouped)
            formatting = false
        }
    }
}
