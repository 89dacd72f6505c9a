/*
 * Shows and edits the signed-in member's profile: avatar, nickname, gender and birthday. The rows
 * are filled from the shared appViewModel user at start, and initData asks PersonalViewModel to
 * refresh that member. The gender and birthday pickers write the chosen text straight into their
 * row and send it through editMemberInfo. mEditType records which picker fired last, so
 * handleModifyResponse knows which row text to copy back into the shared user before saving it to
 * AppPrefs. An uploaded avatar URL is applied locally first, then sent with its own edit call.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.maskPhone
import com.qualevik.shop.app.util.pickCroppedImage
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.bind.ImageBindingAdapter
import com.qualevik.shop.data.model.bean.ApiResponse
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.databinding.FragmentPersonalBinding
import com.qualevik.shop.viewmodel.PersonalViewModel
import com.github.gzuliyujiang.wheelpicker.BirthdayPicker
import com.github.gzuliyujiang.wheelpicker.SexPicker
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import java.io.File

/**
 * desc: 个人信息
 */
class PersonalFragment : BaseFragment<PersonalViewModel, FragmentPersonalBinding>() {

    /**
     * Set to 1 or 2 by the pickers just before their edit request and never reset. An avatar
     * edit's reply is therefore handled with whatever type the last picker left, or 0 if no picker
     * has fired yet.
     */
    private var mEditType: Int = 0 // 0-修改头像，1-修改性别，2-修改生日

    override fun layoutId(): Int = R.layout.fragment_personal

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.personal_info)
        // Fills the rows from the cached user before the refresh from initData returns. Nothing is
        // shown if no user is cached.
        appViewModel.userInfo.value?.let { setUserInfo(it) }
        initListener()
    }

    override fun initData() {
        super.initData()
        // The refresh only runs when a cached user supplies the member id.
        appViewModel.userInfo.value?.let { mViewModel.queryMemberInfo(it.id) }
    }

    private fun initListener() = with(mDatabind) {

        ivHead.clickNoRepeat {
            // Only the first returned file's cut path is uploaded. A null file or path uploads
            // nothing.
            pickCroppedImage(this@PersonalFragment) { files ->
                files[0]?.cutPath?.let { mViewModel.uploadHead(File(it)) }
            }
        }

        menuNike.clickNoRepeat {
            // Changes made on that screen reach this page only through appViewModel.userInfo,
            // which the observer below redraws.
            nav().navigateAction(R.id.action_to_modifyNickFragment)
        }

        menuGender.clickNoRepeat {
            val picker = SexPicker(requireActivity())
            picker.show()
            picker.setOnOptionPickedListener { _, data ->
                mEditType = 1
                val gender = data.toString()
                // The row is updated before the server answers. handleModifyResponse later reads
                // this text back as the gender to store.
                menuGender.findViewById<TextView>(R.id.right_title).text = gender
                val params = HashMap<String, Any>()
                appViewModel.userInfo.value?.let {
                    params["member_id"] = it.id
                    // Any label other than the male string is sent as 2. Without a cached user the
                    // map stays empty and is still sent.
                    params["gender"] = if (gender == getString(R.string.male)) 1 else 2
                }
                mViewModel.editMemberInfo(params)
            }
        }

        menuBirth.clickNoRepeat {
            val picker = BirthdayPicker(requireActivity())
            picker.show()
            picker.setOnDatePickedListener { year, month, day ->
                mEditType = 2
                // Month and day are not zero-padded, so single-digit values stay one digit. This
                // same text becomes the stored birthday on success.
                val birth = "$year-$month-$day"
                menuBirth.findViewById<TextView>(R.id.right_title).text = birth
                val params = HashMap<String, Any>()
                appViewModel.userInfo.value?.let {
                    params["member_id"] = it.id
                    params["birthday"] = birth
                }
                mViewModel.editMemberInfo(params)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()

        // Redraws every row whenever the shared user is set, including the reassignment in
        // handleModifyResponse.
        appViewModel.userInfo.observeInFragment(this) { user ->
            handleUserChanged(user)
        }

        mViewModel.headUrlLiveData.observe(this) { url ->
            handleAvatarChanged(url)
        }

        mViewModel.editResultLiveData.observe(this) { resp ->
            handleModifyResponse(resp)
        }

    }

    /** 用户信息变更后刷新页面 */
    private fun handleUserChanged(user: UserInfo?) {
        user?.let { setUserInfo(it) }
    }

    /** 头像上传成功后更新用户信息 */
    private fun handleAvatarChanged(url: String) {
        // apply changes the shared user object in place without reassigning the LiveData value, so
        // observers are not notified by this line.
        val user = appViewModel.userInfo.value?.apply { avatar = url }
        AppPrefs.saveUser(user)
        user?.let { u ->
            ImageBindingAdapter.loadCircleImage(mDatabind.ivHead, u.avatar)
            // The server record is updated with the new URL only after the local copy and image
            // have changed.
            mViewModel.editMemberInfo(hashMapOf<String, Any>("member_id" to u.id, "avatar" to url))
        }
    }

    /** 修改信息接口返回处理 */
    private fun handleModifyResponse(resp: ApiResponse<Any>) {
        if (resp.success == 200) {
            val updateUser = when (mEditType) {
                1 -> { // 修改性别
                    appViewModel.userInfo.value?.apply {
                        // The gender is read from the row text the picker wrote: the male label
                        // gives 1, the female label 2, and any other label 3.
                        val txt = mDatabind.menuGender.findViewById<TextView>(R.id.right_title).text.trim().toString()
                        gender = when (txt) {
                            getString(R.string.male) -> 1
                            getString(R.string.female) -> 2
                            else -> 3
                        }
                    }
                }
                2 -> { // 修改生日
                    appViewModel.userInfo.value?.apply {
                        birthday = mDatabind.menuBirth.findViewById<TextView>(R.id.right_title).text.trim().toString()
                    }
                }
                else -> appViewModel.userInfo.value
            }
            // Reassigning the value notifies observers, so handleUserChanged redraws the rows from
            // the updated object.
            appViewModel.userInfo.value = updateUser
            AppPrefs.saveUser(updateUser)
            showToast(getString(R.string.modify_success))
        } else {
            // On failure the row keeps the picked text, although the shared user is unchanged.
            showToast(resp.msg)
        }
    }

    /** 绑定视图数据 */
    private fun setUserInfo(user: UserInfo?) {
        user?.let {
            with(mDatabind) {
                ImageBindingAdapter.loadCircleImage(ivHead, it.avatar)
                menuNike.findViewById<TextView>(R.id.right_title).text =
                    if (RegexUtils.isMobileExact(it.nickname)) maskPhone(it.nickname) else it.nickname
                menuGender.findViewById<TextView>(R.id.right_title).text =
                    when (it.gender) {
                        1 -> getString(R.string.male)
                        2 -> getString(R.string.female)
                        else -> getString(R.string.unknown)
                    }
                menuBirth.findViewById<TextView>(R.id.right_title).text = it.birthday
            }
        }
    }

}
