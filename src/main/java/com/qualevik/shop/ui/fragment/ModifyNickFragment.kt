/*
 * Lets the user edit their nickname. It fills the field from appViewModel's user and shows a live
 * length counter. Tapping the title bar option sends member_id and the trimmed text through
 * mViewModel.saveNickName. When the result's success value is 200, the trimmed field text is
 * written into the held UserInfo, which is then pushed to appViewModel and saved to AppPrefs. Any
 * other result shows the code and message in a toast.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.addTextChangeListener
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.maskPhone
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.databinding.FragmentModifyNickBinding
import com.qualevik.shop.viewmodel.ModifyNickViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class ModifyNickFragment : BaseFragment<ModifyNickViewModel, FragmentModifyNickBinding>() {
    /**
     * Read once in initView. On success, this same object is changed and published again.
     */
    private var userInfo: UserInfo? = null

    override fun layoutId() = R.layout.fragment_modify_nick

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, false)
        userInfo = appViewModel.userInfo.value
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.set_nickname)
        mDatabind.titleBar.findViewById<TextView>(R.id.option).apply {
            visibility = View.VISIBLE
        }
        userInfo?.let {
            val showName = if (StringUtils.isEmpty(it.nickname)) maskPhone(it.username) else it.nickname
            mDatabind.etNick.setText(showName)
            // The counter uses the raw nickname, so an empty nickname shows 0 even while the
            // masked phone is displayed. The text watcher is only added later in initListeners, so
            // the setText call above does not update the counter.
            updateNickLength(it.nickname)
        }
        initListeners()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.nickResult.observeInFragment(this) {
            if (it.success == 200) {
                // The nickname is read from the field when the result arrives, not from the value
                // that was sent.
                userInfo?.nickname = mDatabind.etNick.text.toString().trim()
                appViewModel.userInfo.value = userInfo
                AppPrefs.saveUser(userInfo)
                showToast("修改成功！")
            } else {
                showToast(it.code.toString() + ":" + it.msg)
            }
        }
    }

    private fun initListeners() {
        mDatabind.titleBar.findViewById<TextView>(R.id.option).apply {
            clickNoRepeat {
                val nickName = mDatabind.etNick.text.toString().trim()
                // member_id is sent as the string form of the user id.
                val map = hashMapOf<String, Any>(
                    "member_id" to userInfo?.id.toString(), "nickname" to nickName
                )
                mViewModel.saveNickName(map)
            }
        }
        mDatabind.etNick.addTextChangeListener { updateNickLength(it.toString()) }
    }

    private fun updateNickLength(nick: String) {
        // This only updates the display and counts characters. For example, a two-character
        // nickname shows 长度2/18字符.
        mDatabind.tvLength.text = "长度" + nick.length + "/18字符"
    }
}
