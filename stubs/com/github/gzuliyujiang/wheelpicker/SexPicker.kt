// Stand-in for WheelPicker's gender picker (com.github.gzuliyujiang.wheelpicker, not served): a
// list dialog of the two genders; setOnOptionPickedListener sets what a pick calls, with the index
// and the label.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.AlertDialog

class SexPicker(private val activity: Activity) {

    fun interface OnOptionPickedListener {
        fun onOptionPicked(position: Int, item: Any)
    }

    private val items = arrayOf("男", "女")
    private var listener: OnOptionPickedListener? = null

    fun show() {
        AlertDialog.Builder(activity)
            .setItems(items) { _, which -> listener?.onOptionPicked(which, items[which]) }
            .show()
    }

    fun setOnOptionPickedListener(listener: OnOptionPickedListener) {
        this.listener = listener
    }
}
