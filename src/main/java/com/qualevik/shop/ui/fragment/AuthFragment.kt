/*
 * Runs a real-name verification screen: the user types a name and an ID number, picks front and
 * back card photos that are uploaded one at a time, and submits once all four are filled. Text
 * listeners and the upload observer all write into one RequestAuth, which is turned into a string
 * map through Gson before applyAuth. The current user's status is queried on start and again after
 * a successful submit. A returned record refills the form, and its status code picks a locked,
 * passed or resubmit layout.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.maskIdCard
import com.qualevik.shop.app.util.pickImages
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.bind.ImageBindingAdapter
import com.qualevik.shop.data.model.bean.AuthStatus
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.data.model.bean.request.RequestAuth
import com.qualevik.shop.databinding.FragmentAuthBinding
import com.qualevik.shop.viewmodel.AuthViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.afterTextChange
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class AuthFragment : BaseFragment<AuthViewModel, FragmentAuthBinding>() {

    // 1 = front of the ID card, 2 = back of the ID card
    var imageTarget = 1
    /**
     * Read once in initView; when null, no status query runs, member_id stays unset and a
     * successful submit does not query again.
     */
    private var userInfo: UserInfo? = null
    /**
     * Created in initView before initListeners attaches the listeners that write into it.
     */
    private lateinit var requestAuth : RequestAuth

    override fun layoutId(): Int = R.layout.fragment_auth

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.verify_name)
        userInfo = appViewModel.userInfo.value
        requestAuth = RequestAuth()
        initListeners()
        if (userInfo != null) {
            requestAuth.member_id = userInfo!!.id
            mViewModel.queryAuthStatus(userInfo!!.id)
        }
    }

    private fun initListeners() {
        mDatabind.apply {
            etRealName.afterTextChange { requestAuth.realname = it }
            etIdCardNum.afterTextChange { requestAuth.idcard_number = it }
            ivCardFace.clickNoRepeat {
                // Only the first picked file's compressed path is used; a null entry or null path
                // skips both the preview and the upload.
                pickImages(this@AuthFragment) { listFile ->
                    listFile[0]?.compressPath?.let { imgFile ->
                        // Set before uploading so the imageUrl observer files this upload as the front image.
                        imageTarget = 1
                        ImageBindingAdapter.loadRoundImage(ivCardFace, imgFile, 5)
                        // The resulting URL comes back through the imageUrl observer, not here.
                        mViewModel.uploadImage(File(imgFile))
                    }
                }
            }
            ivCardBack.clickNoRepeat {
                pickImages(this@AuthFragment) { listFile ->
                    listFile[0]?.compressPath?.let { imgFile ->
                        // Set before uploading so the imageUrl observer files this upload as the back image.
                        imageTarget = 2
                        ImageBindingAdapter.loadRoundImage(ivCardBack, imgFile, 5)
                        mViewModel.uploadImage(File(imgFile))
                    }
                }
            }
            tvCommit.clickNoRepeat {
                submitAuth()
            }
        }
    }

    private fun submitAuth() {
        if (TextUtils.isEmpty(requestAuth.realname)) {
            showToast(getString(R.string.input_real_name))
        } else if(TextUtils.isEmpty(requestAuth.idcard_number)) {
            showToast(getString(R.string.input_idcard_number))
        } else if (TextUtils.isEmpty(requestAuth.hand_idcardface)) {
            showToast(getString(R.string.upload_idcard_front))
        } else if (TextUtils.isEmpty(requestAuth.hand_idcardback)) {
            showToast(getString(R.string.upload_idcard_back))
        } else {
            // The toJson/fromJson round trip makes each serialized field of requestAuth a map
            // entry keyed by its property name; Gson leaves null fields out by default, so unset
            // fields send no key.
            val typeToken = object : TypeToken<HashMap<String, String>>() {}.type
            val paramsMap : HashMap<String, String> = Gson().fromJson(Gson().toJson(requestAuth), typeToken)
            mViewModel.applyAuth(paramsMap)
        }
    }

    override fun createObserver() {
        super.createObserver()
        // Each URL goes to whichever side imageTarget names when it arrives; submitAuth's photo
        // checks pass only once both fields are filled here.
        mViewModel.imageUrl.observe(this) {
            when(imageTarget) {
                1 -> requestAuth.hand_idcardface = it
                2 -> requestAuth.hand_idcardback = it
                else -> {}
            }
        }
        mViewModel.applyResult.observe(this) {
            // 200 means the request was accepted; querying the status again makes the screen
            // switch to the status layout, otherwise the server message is shown and the form
            // stays editable.
            if (it.success == 200) {
                userInfo?.let { user -> mViewModel.queryAuthStatus(user.id) }
            } else {
                showToast(it.msg)
            }
        }
        mViewModel.authStatus.observe(this) { resultState ->
            parseState(resultState, {
                // Only records with both name and ID number filled are shown, so a user with no
                // record keeps the empty form; the error branch is left empty and also keeps the
                // form as it is.
                if (it.realname.isNotEmpty() && it.idcard_number.isNotEmpty()) {
                    showAuthStatus(it)
                }
            },{

            })
        }
    }

    private fun showAuthStatus(auth: AuthStatus) {
        mDatabind.apply {
            // setText also fires the afterTextChange listeners, so these values are copied into
            // requestAuth; the request then keeps the number on record, not the masked one.
            etRealName.setText(auth.realname)
            etIdCardNum.setText(maskIdCard(auth.idcard_number))
            requestAuth.idcard_number = auth.idcard_number
            ImageBindingAdapter.loadRoundImage(ivCardFace, auth.hand_idcardface, 5)
            ImageBindingAdapter.loadRoundImage(ivCardBack, auth.hand_idcardback, 5)
            tvStatus.visibility = View.VISIBLE
            // fail_reason is shown for every status, and the passed block reuses it as its text.
            tvStatus.text = auth.fail_reason
            when(auth.status) {
                // Status 0 locks the inputs and hides the submit button while its container stays
                // visible.
                0 -> {
                    linCommit.visibility = View.VISIBLE
                    tvCommit.visibility = View.GONE
                    setContentEditable(false)
                }
                // Status 1 hides the submit area, shows the passed block with a drawable instead
                // of title text, and saves the cached user with is_authentication set to 1.
                1 -> {
                    linCommit.visibility = View.GONE
                    setPassStatusVisible(true, auth)
                    tvTitleStatus.text = ""
                    tvTitleStatus.background = resources.getDrawable(R.mipmap.authed)
                    setContentEditable(false)
                    val shopUser = appViewModel.userInfo.value
                    shopUser?.is_authentication = 1
                    AppPrefs.saveUser(shopUser)
                }
                else -> {
                    // Any other status reopens the form with a resubmit label; only the photo
                    // views are filled from the record, not requestAuth's photo fields, so
                    // submitAuth still asks for both photos to be uploaded again.
                    linCommit.visibility = View.VISIBLE
                    tvCommit.visibility = View.VISIBLE
                    setContentEditable(true)
                    tvCommit.text = getString(R.string.recommit)
                }
            }
        }
    }

    /**
     * Shows or hides the seven passed-status views together and fills them only when visible; the
     * avatar loads only when userInfo is set.
     */
    private fun setPassStatusVisible(visible: Boolean, auth: AuthStatus) {
        mDatabind.apply {
            viewPass.visibility = if (visible) View.VISIBLE else View.GONE
            ivHead.visibility = if (visible) View.VISIBLE else View.GONE
            passStatus.visibility = if (visible) View.VISIBLE else View.GONE
            name.visibility = if (visible) View.VISIBLE else View.GONE
            tvName.visibility = if (visible) View.VISIBLE else View.GONE
            card.visibility = if (visible) View.VISIBLE else View.GONE
            tvCardNum.visibility = if (visible) View.VISIBLE else View.GONE
            if (visible) {
                userInfo?.let { user ->
                    ImageBindingAdapter.loadCircleImage(ivHead, user.avatar)
                }
                passStatus.text = auth.fail_reason
                tvName.text = auth.realname
                tvCardNum.text = maskIdCard(auth.idcard_number)
            }
        }
    }

    /**
     * Disabling the two image views also blocks their photo-picking clicks, since Android does not
     * deliver clicks to disabled views.
     */
    private fun setContentEditable(editable: Boolean) {
        mDatabind.apply {
            etRealName.isEnabled = editable
            etIdCardNum.isEnabled = editable
            ivCardFace.isEnabled = editable
            ivCardBack.isEnabled = editable
        }
    }
}
