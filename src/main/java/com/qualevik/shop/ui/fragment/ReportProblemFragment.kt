/*
 * Feedback screen where the user types advice and attaches pictures shown in a three-column grid.
 * Submitting requires non-empty text and shows the view model's loading dialog. After a one-second
 * delay it dismisses the dialog, shows a success toast and navigates back. The adapter's add tile
 * opens the image picker and appends the chosen image's compressed path to the grid.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.util.pickImages
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.databinding.FragmentReportProblemBinding
import com.qualevik.shop.ui.adapter.UploadImgAdapter
import com.qualevik.shop.viewmodel.ReportProblemViewModel
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import kotlin.concurrent.thread
import kotlinx.coroutines.delay
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class ReportProblemFragment : BaseFragment<ReportProblemViewModel, FragmentReportProblemBinding>() {

    private val uploadImgAdapter by lazy { UploadImgAdapter() }

    override fun layoutId() = R.layout.fragment_report_problem

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.run {
            initStatusBar(titleBar)
            titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.report_advice)
            rvImg.addItemDecoration(GridSpacingItemDecoration(3, 10, true))
            rvImg.adapter = uploadImgAdapter
        }
        bindListeners()
    }

    private fun bindListeners() {
        with(mDatabind) {
            tvSubmit.clickNoRepeat {
                // Empty input only shows a toast and returns, so the loading dialog never appears.
                if (etAdvice.text.toString().isEmpty()) {
                    showToast("请输入反馈信息")
                    return@clickNoRepeat
                }
                mViewModel.loadingChange.showDialog.postValue("正在提交...")

                thread {
                    // The delayed steps run in the fragment's lifecycle scope and only while it is
                    // at least started.
                    lifecycleScope.launchWhenStarted {
                        delay(1000)
                        mViewModel.loadingChange.dismissDialog.postValue(true)
                        showToast("提交成功！")
                        nav().navigateUp()
                    }
                }
            }
            uploadImgAdapter.setOnAddClick {
                pickImages(this@ReportProblemFragment) { medias ->
                    medias[0]?.compressPath?.let { uploadImgAdapter.addImage(it) }
                }
            }
        }
    }
}
