/*
 * Holds the bank card currently chosen as LiveData; it is null until one is set.
 */
package com.qualevik.shop.viewmodel

import androidx.lifecycle.MutableLiveData
import com.qualevik.shop.data.model.bean.BankCard
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class ChooseBankCardVm : BaseViewModel() {


    val selectedCard = MutableLiveData<BankCard?>(null)

}
