/*
 * Home screen that shows today's date, an auto-scrolling feed list and a scan-to-pay entry. Feed
 * data goes from loadData through HomeViewModel.getPlayPlatoon into platoonState, whose observer
 * fills platoonAdapter and settles the loading and refresh states. Scanning needs a logged-in user
 * and the camera permission. The scanned link comes back through the event view model's scanResult
 * and is checked in handleScheme before opening the pay screen.
 */
package com.qualevik.shop.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.getEventViewModel
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.chineseDateFormat
import com.qualevik.shop.app.util.parseUrl
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.databinding.FragmentHomeBinding
import com.qualevik.shop.ui.activity.ScanCodeActivity
import com.qualevik.shop.ui.adapter.HomePlayPlatoonAdapter
import com.qualevik.shop.viewmodel.HomeViewModel
import com.kingja.loadsir.core.LoadService
import com.permissionx.guolindev.PermissionX
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class HomeFragment : BaseFragment<HomeViewModel, FragmentHomeBinding>() {

    companion object {
        /**
         * Request code passed to startActivityForResult when the scanner is opened on the host
         * activity.
         */
        const val REQUEST_CODE_SCAN = 0x0111
    }

    /**
     * Assigned in initView; its retry callback shows the loading state and reloads the feed.
     */
    private lateinit var loadService: LoadService<Any>

    private val platoonAdapter: HomePlayPlatoonAdapter by lazy { HomePlayPlatoonAdapter() }


    override fun layoutId(): Int {
        return R.layout.fragment_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        initListener()

        initStatusBar(mDatabind.rlTop, true, R.color.dark_orange)

        mDatabind.feedTime.text = chineseDateFormat.format(System.currentTimeMillis())
        mDatabind.rvFeed.adapter = platoonAdapter

        // The retry lambda reads loadService, which this same statement assigns before any retry
        // can fire.
        loadService = initLoadService(mDatabind.refreshLayout) {
            showLoading(loadService)
            loadData()
        }
        loadData()
    }

    private fun initListener() = mDatabind.run {
        // 扫码付款
        ivScan.clickNoRepeat {
            // Logged-out users are sent to login instead of being asked for the camera permission.
            if (AppPrefs.isLogin()) {
                PermissionX.init(activity)
                    .permissions(Manifest.permission.CAMERA)
                    .onExplainRequestReason { scope, deniedList ->
                        scope.showRequestReasonDialog(deniedList, "使用扫码功能，需要获得相机权限", "同意", "取消")
                    }.request { allGranted, _, _ ->
                        if (allGranted) {
                            val intent = Intent(requireActivity(), ScanCodeActivity::class.java).apply {}
                            // Started on the host activity, so the result reaches the activity,
                            // not this fragment, which has no onActivityResult.
                            requireActivity().startActivityForResult(intent, REQUEST_CODE_SCAN)
                        } else {
                            showToast("未获取到相机权限，无法使用此功能！")
                        }
                    }
            } else {
                nav().navigateAction(R.id.action_to_loginFragment)
            }
        }
        // 消息列表
        ivMsg.clickNoRepeat {
            showToast("消息功能正在开发中！")
        }
        // Only pull-to-refresh is used, and each refresh requests the whole list again.
        refreshLayout.setEnableLoadMore(false)
        refreshLayout.setOnRefreshListener {
            loadData()
        }
    }

    private fun loadData() {
        mViewModel.getPlayPlatoon()
    }

    override fun createObserver() {
        super.createObserver()
        // Links published to the shared event view model's scanResult are validated and routed by
        // handleScheme.
        getEventViewModel().scanResult.observeInFragment(this) { url ->
            handleScheme(url)
        }
        mViewModel.platoonState.observe(this) { data ->
            handleListData(data, platoonAdapter, loadService, mDatabind.refreshLayout)
            // Looping, auto-scroll and touch are turned on only once the adapter holds items; an
            // empty result leaves the list as it was.
            if (platoonAdapter.data.isNotEmpty()) {
                mDatabind.rvFeed.setLoopEnabled(true)
                mDatabind.rvFeed.startAutoScroll()
                mDatabind.rvFeed.setCanTouch(true)
            }
        }
    }

    // 解析扫描链接
    private fun handleScheme(schemeStr: String) {
        // A link needs a query string and must contain shop_member_id; any other link gets the
        // invalid-link toast.
        if (schemeStr.contains("?") && schemeStr.contains("shop_member_id")) {
            val scheme = parseUrl(schemeStr)
            val memberId = scheme.params["shop_member_id"]
            // The comparison is on text, and with no user info the right side is the string
            // "null". For example, user id 42 and shop_member_id 42 give the toast that refuses
            // payment to oneself.
            val isMine = memberId == appViewModel.userInfo.value?.id.toString()
            if (isMine) {
                showToast("您不能给自己付款！")
            } else {
                // The whole parsed scheme is passed to the pay screen under the key shopInfo.
                nav().navigateAction(R.id.action_to_payFragment, Bundle().apply {
                    putParcelable("shopInfo", scheme)
                })
            }
        } else {
            showToast("此链接不合法！")
        }
    }
}
