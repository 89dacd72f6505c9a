/*
 * Marks one join-form list entry with its row type and proxy data.
 */
package com.qualevik.shop.ui.adapter

class JoinState {

    companion object {
        const val TYPE_AREA = 1
        const val TYPE_JOIN = 2
        const val TYPE_INTRO = 3
    }

    var type = TYPE_AREA
    var info: ProxyEntity = ProxyEntity()
}
