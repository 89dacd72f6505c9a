// Stand-in for WheelPicker's date picker (com.github.gzuliyujiang.wheelpicker, not served): a
// date dialog opening on today; setOnDatePickedListener sets what a pick calls, with the month
// counted from 1.
package com.github.gzuliyujiang.wheelpicker

import android.app.Activity
import android.app.DatePickerDialog
import java.util.Calendar

class BirthdayPicker(private val activity: Activity) {

    fun interface OnDatePickedListener {
        fun onDatePicked(year: Int, month: Int, day: Int)
    }

    private var listener: OnDatePickedListener? = null

    fun show() {
        val today = Calendar.getInstance()
        DatePickerDialog(
            activity,
            { _, year, month, day -> listener?.onDatePicked(year, month + 1, day) },
            today[Calendar.YEAR],
            today[Calendar.MONTH],
            today[Calendar.DAY_OF_MONTH]
        ).show()
    }

    fun setOnDatePickedListener(listener: OnDatePickedListener) {
        this.listener = listener
    }
}
