/*
 * An empty BaseViewModel subclass with no fields or methods of its own.
 */
package com.qualevik.shop.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class PasswordSettingViewModel : BaseViewModel() {

}
