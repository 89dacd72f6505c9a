// Stand-in for the JPush SDK (cn.jpush.android.api, not served), a plain stand-in for the push
// service: deleteAlias records its sequence number in deletedAliases.
package cn.jpush.android.api

import android.content.Context
import java.util.Collections

object JPushInterface {

    /** The sequence numbers of every deleteAlias call, oldest first. */
    @JvmStatic
    val deletedAliases: MutableList<Int> = Collections.synchronizedList(ArrayList())

    @JvmStatic
    fun deleteAlias(context: Context, sequence: Int) {
        deletedAliases += sequence
    }
}
