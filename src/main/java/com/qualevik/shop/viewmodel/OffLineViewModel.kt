/*
 * Adds no state or methods of its own to BaseViewModel.
 */
package com.qualevik.shop.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class OffLineViewModel: BaseViewModel() {

}
