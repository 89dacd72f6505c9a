/*
 * Checks the text an edit would produce rather than the typed characters alone.
 */
package com.qualevik.shop.app.widget

import android.text.InputFilter
import android.text.Spanned

/**
 * Lets an amount have at most two decimals: an edit that would leave more is dropped.
 */
class MoneyInputFilter : InputFilter {
    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val text = dest.replaceRange(dstart, dend, source.subSequence(start, end))
        val dot = text.indexOf('.')
        // "" rejects the whole insertion and null keeps it: "12.34" plus "5" would be "12.345",
        // three decimals, so it's dropped.
        return if (dot >= 0 && text.length - dot - 1 > 2) "" else null
    }
}
