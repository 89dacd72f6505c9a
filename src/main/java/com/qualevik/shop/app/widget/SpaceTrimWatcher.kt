/*
 * Attaches itself to the EditText in its constructor. On every change, it rebuilds the text from
 * the pieces between spaces and writes the result back.
 */
package com.qualevik.shop.app.widget

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 去除输入内容的空格
 */

class SpaceTrimWatcher: TextWatcher {
    private var editText: EditText? = null

    constructor(editText: EditText?) {
        if (editText == null) NullPointerException("editText is null")
        this.editText = editText
        this.editText?.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if(s.toString().contains(" ")){
            val array = s.toString().split(" ")
            var str = ""
            array.indices.forEach {
                str += array[it]
            }
            // setText fires onTextChanged again, but the new text has no spaces, so this runs only
            // once per edit.
            editText?.setText(str)
            // Typing a space at the end of "ab" gives start 2, so the cursor stays at 2 in "ab".
            editText?.setSelection(start)
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
