// Stand-in for XRadioGroup (me.shihao.library, not served): a LinearLayout radio group whose
// RadioButtons may sit in nested layouts; checking one unchecks the others.
package me.shihao.library

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton

class XRadioGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    fun interface OnCheckedChangeListener {
        fun onCheckedChanged(group: XRadioGroup, checkedId: Int)
    }

    private var listener: OnCheckedChangeListener? = null
    private var checkedId = View.NO_ID

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener?) {
        this.listener = listener
    }

    /** Checks the RadioButton with this id. */
    fun check(id: Int) {
        findViewById<RadioButton>(id)?.isChecked = true
    }

    // every addView ends here, with the child's own children already in it
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        super.addView(child, index, params)
        watch(child)
    }

    private fun watch(view: View) {
        if (view is RadioButton) {
            if (view.id == View.NO_ID) view.id = View.generateViewId()
            if (view.isChecked) select(view.id)
            view.setOnCheckedChangeListener { button, isChecked -> if (isChecked) select(button.id) }
        } else if (view is ViewGroup) {
            for (i in 0 until view.childCount) watch(view.getChildAt(i))
        }
    }

    private fun select(id: Int) {
        if (id == checkedId) return
        val previous = checkedId
        checkedId = id
        if (previous != View.NO_ID) findViewById<RadioButton>(previous)?.isChecked = false
        listener?.onCheckedChanged(this, id)
    }
}
