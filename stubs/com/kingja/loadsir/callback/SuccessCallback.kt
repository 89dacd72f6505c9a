// Stand-in for LoadSir (com.kingja.loadsir, not served): the state that shows the target view
// itself.
package com.kingja.loadsir.callback

class SuccessCallback : Callback() {
    override fun onCreateView(): Int = 0
}
