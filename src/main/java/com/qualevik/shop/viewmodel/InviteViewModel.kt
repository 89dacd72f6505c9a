/*
 * Declares a BaseViewModel subclass with no state or methods.
 */
package com.qualevik.shop.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class InviteViewModel:BaseViewModel() {
}
