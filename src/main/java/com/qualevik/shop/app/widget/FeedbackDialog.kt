/*
 * Shows two prepared strings from the caller and two actions; the strings are set in onCreate,
 * which runs on the first show, so they are fixed at construction.
 */
package com.qualevik.shop.app.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.qualevik.shop.R

/** The notice after a payment: the feedback the platform will pay, and the way to the queue or the order. */
class FeedbackDialog(
    context: Context,
    themeResId: Int,
    private val message: String,
    private val amountText: String,
    private val goPlatoon: () -> Unit,
    private val goOrder: () -> Unit
) : Dialog(context, themeResId) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_feedback)
        findViewById<TextView>(R.id.tv_message).text = message
        findViewById<TextView>(R.id.tv_amount).text = amountText
        findViewById<View>(R.id.tv_platoon).setOnClickListener {
            // Each action closes the dialog before calling back, so it is gone before the caller
            // moves on.
            dismiss()
            goPlatoon()
        }
        findViewById<View>(R.id.tv_order).setOnClickListener {
            dismiss()
            goOrder()
        }
    }
}
