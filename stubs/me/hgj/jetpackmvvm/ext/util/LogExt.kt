// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): logging a string as an error.
package me.hgj.jetpackmvvm.ext.util

import android.util.Log

fun String.loge(tag: String = "JetpackMvvm") {
    Log.e(tag, this)
}
