/*
 * Adds a bank card for the current user. The typed card number and bank name are copied into the
 * view model's request as the user edits, the save click checks them and submits, and observers
 * fill in the holder's name and leave the screen on success. initView must run first because it
 * binds the lateinit views that the listeners and observers use.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.addTextChangeListener
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.app.widget.AddSpaceTextWatcher
import com.qualevik.shop.databinding.AddBankCardFragmentBinding
import com.qualevik.shop.viewmodel.AddBankCardViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class AddBankCardFragment : BaseFragment<AddBankCardViewModel, AddBankCardFragmentBinding>() {

    /**
     * Subclassed so Gson can read the generic HashMap<String, String> type at runtime for the
     * round trip in submitCard.
     */
    class BankCardFormType : TypeToken<HashMap<String, String>>()

    private lateinit var tvName: TextView
    private lateinit var etCardNum: EditText
    private lateinit var etBankName: EditText

    override fun layoutId() = R.layout.add_bank_card_fragment

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, true, R.color.dark_orange)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = "添加银行卡"
        tvName = mDatabind.inputName.findViewById(R.id.tv_content)
        etCardNum = mDatabind.inputCardNum.findViewById(R.id.et_content)
        etBankName = mDatabind.inputBank.findViewById(R.id.et_content)
        AddSpaceTextWatcher(mDatabind.inputCardNum.findViewById(R.id.et_content), 23)
        initListener()
        loadAuthStatus()
    }

    private fun initListener() {
        etCardNum.addTextChangeListener {
            // Each edit is copied into the request, so submitCard reads the view model rather than
            // the views.
            mViewModel.request.card_number = it.trim().toString()
        }
        etBankName.addTextChangeListener {
            mViewModel.request.theri_bank = it.trim().toString()
        }

        mDatabind.tvSave.clickNoRepeat {
            if (TextUtils.isEmpty(etCardNum.text.trim().toString())) {
                showToast("请输入银行卡号！")
            } else if (etCardNum.text.trim().toString().replace(" ", "").length < 16) {
                showToast("请输入正确银行卡号！")
            } else if (TextUtils.isEmpty(etBankName.text.trim().toString())) {
                showToast("请输入开户银行！")
            } else {
                submitCard()
            }
        }
    }

    private fun loadAuthStatus() {
        val userInfoBean = appViewModel.userInfo.value
        // Nothing is queried when no user is loaded, which leaves the name label empty.
        if (userInfoBean != null) {
            mViewModel.queryAuthInfo(userInfoBean.id)
        }
    }

    private fun submitCard() {
        val userInfoBean = appViewModel.userInfo.value
        if (userInfoBean != null) {
            mViewModel.request.member_id = userInfoBean.id
        }
        val bankCardFormType = BankCardFormType().type
        val map: HashMap<String, String> =
            Gson().fromJson(Gson().toJson(mViewModel.request), bankCardFormType)
        mViewModel.addBankCard(map)
    }

    override fun createObserver() {
        super.createObserver()

        mViewModel.apply {
            authStatusLiveData.observe(this@AddBankCardFragment) {
                // Only a success code of 200 fills in the name; any other response leaves the
                // label unchanged.
                if (it.success == 200) {
                    tvName.text = it.data.realname
                }
            }

            successEvent.observeInFragment(this@AddBankCardFragment) {
                // A false event keeps the user on the form.
                if (it) nav().navigateUp()
            }
        }
    }

    companion object {
        fun newInstance() : AddBankCardFragment {
            return AddBankCardFragment()
        }
    }
}
