/*
 * Reports whether a context can still be used for UI work. An Activity, or a wrapper whose direct
 * base is an Activity, counts as gone once it is finishing or destroyed; any other context counts
 * as alive.
 */
package com.qualevik.shop.app.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

object ActivityUtils {
    fun isContextAlive(context: Context?): Boolean {
        if (context is Activity) {
            return !isActivityGone(context)
        }
        if (context is ContextWrapper && context.baseContext is Activity) {
            val activity = context.baseContext as Activity
            return !isActivityGone(activity)
        }
        return true
    }

    private fun isActivityGone(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }
}
