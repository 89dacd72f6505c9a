/*
 * Shows the signed-in user's receive QR code and lets the user save it as an image. initView asks
 * the view model for the code by user id. The observer registered in createObserver turns the
 * returned link into the on-screen code and shop name. The download button snapshots the content
 * view through ImageSaver, writes the bitmap to the gallery and reports the outcome with a toast.
 */
package com.qualevik.shop.ui.fragment

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.util.ImageSaver
import com.qualevik.shop.app.util.showQrCode
import com.qualevik.shop.app.util.parseUrl
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.databinding.FragmentReceiveCodeBinding
import com.qualevik.shop.viewmodel.ReceiveCodeViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class ReceiveCodeFragment : BaseFragment<ReceiveCodeViewModel, FragmentReceiveCodeBinding>() {

    override fun layoutId() = R.layout.fragment_receive_code

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.ivBack)
        bindClickListeners()
        // Runs only when user info is already loaded; otherwise no request is sent and the QR view
        // stays blank.
        appViewModel.userInfo.value?.run { mViewModel.requestReceiveCode(id) }
    }

    private fun bindClickListeners() {
        with(mDatabind) {
            ivBack.clickNoRepeat { nav().navigateUp() }
            ivDownLoad.clickNoRepeat { onDownloadClick(viewContent) }
        }
    }

    // Captures the given view and saves it to the gallery
    private fun onDownloadClick(contentView: View) {
        ImageSaver.captureView(
            requireActivity().window,
            contentView
        ) { bitmap: Bitmap?, isCopySuccess: Boolean ->
            if (isCopySuccess) {
                // A successful capture that yields a null bitmap saves nothing and shows no toast.
                if (bitmap != null) {
                    ImageSaver.saveBitmapToGallery(requireActivity(), bitmap)
                    showToast(getString(R.string.save_to_album_success))
                }
            } else {
                showToast(getString(R.string.save_fail))
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        // The fragment itself is the lifecycle owner, and each emitted state is split by
        // parseState into the success branch and the error toast.
        mViewModel.qrCodeLiveData.observe(this) {
            parseState(it, { code ->
                val urlEntity = parseUrl(code.qrlink)
                // The shop name comes from the link's shopname query parameter; without it the
                // name view keeps its layout text.
                if (urlEntity.params.containsKey("shopname"))
                    mDatabind.nameView.text = urlEntity.params["shopname"]
                showQrCode(requireActivity(), code.qrlink, mDatabind.ivQrCode, showLogo = false)
            }, { showToast(it.errorMsg) })
        }
    }
}
