/*
 * Shows the profile screen as a RecyclerView of three profile sections and sends taps inside those
 * sections to other screens. The list is first built from the user saved in AppPrefs. It is
 * rebuilt each time appViewModel.userInfo emits a non-null user. On each onResume,
 * personalViewModel is asked to query member info for the current user id, and its loading state
 * is observed in createObserver. The receive-code tap is the one exception: it asks the API for
 * the shop application status before it picks a destination.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.AppPrefs
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.databinding.FragmentMineBinding
import com.qualevik.shop.ui.adapter.MineProviderAdapter
import com.qualevik.shop.ui.adapter.MyProfileItem
import com.qualevik.shop.viewmodel.MineViewModel
import com.qualevik.shop.viewmodel.PersonalViewModel
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class MineFragment : BaseFragment<MineViewModel, FragmentMineBinding>() {
    /**
     * Scoped to this fragment, so the member query and its loading state last only as long as this
     * screen.
     */
    private val personalViewModel by viewModels<PersonalViewModel>()

    /**
     * Lazy, so initAdapter and initListeners both work on the same adapter instance, whichever of
     * them touches it first.
     */
    private val mineAdapter by lazy { MineProviderAdapter() }
    override fun layoutId() = R.layout.fragment_mine

    override fun initView(savedInstanceState: Bundle?) {
        initAdapter()
        initListeners()
    }

    override fun onResume() {
        super.onResume()
        initStatusBar(mDatabind.rlTop, true, R.color.transparent)
        // The refresh only runs when appViewModel already holds a user; with null, no query is
        // sent.
        appViewModel.userInfo.value?.let {
            val memberId = it.id
            personalViewModel.queryMemberInfo(memberId)
        }
    }

    override fun createObserver() {
        super.createObserver()

        addLoadingObserve(personalViewModel)

        //监听用户信息的变化
        appViewModel.userInfo.observeInFragment(this) {
            // Null emissions are skipped, so the list keeps showing the last user it was given.
            it?.let { updateMineUi(it) }
        }
    }

    private fun initListeners() {

        mDatabind.linSetting.clickNoRepeat {
            nav().navigateAction(R.id.action_to_settingFragment)
        }

        // One listener serves the child views of all three items. Only view.id picks the
        // destination; position is not used.
        mineAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.iv_head -> {
                    nav().navigateAction(R.id.action_to_personalFragment)
                }

                R.id.lin_person -> {
                    nav().navigateAction(R.id.action_to_personalFragment)
                }

                R.id.cl_settleIn -> {
                    nav().navigateAction(R.id.action_to_settleInFragment)
                }

                R.id.lin_withdraw -> {
                    nav().navigateAction(R.id.action_to_withdrawRecordFragment)
                }

                R.id.lin_settle -> {
                    val bundle = Bundle()
                    // The settle screen reads this argument to know which mode it was opened in;
                    // here the value is 1.
                    bundle.putInt("type", 1)
                    nav().navigateAction(R.id.action_to_settleFragment, bundle)
                }

                R.id.lin_earning -> {
                    nav().navigateAction(R.id.action_to_distributeFragment)
                }

                R.id.lin_invite_code -> {
                    nav().navigateAction(R.id.action_to_inviteCodeFragment)
                }

                R.id.lin_pay_code -> {
                    // The receive code page is only available once the shop application is approved
                    val userInfo = appViewModel.userInfo.value ?: return@setOnItemChildClickListener
                    lifecycleScope.launchWhenCreated {
                        // runCatching catches any exception thrown by the request and sends it to
                        // onFailure, which shows a toast instead of letting the coroutine fail.
                        kotlin.runCatching {
                            getApiService().getApplyShopStatus(userInfo.id)
                        }.onSuccess {
                            val shopData = it.data
                            // Status 1 opens the receive code page. Any other value sends the user
                            // to the settle-in application page.
                            if (shopData.status == 1) {
                                nav().navigateAction(R.id.action_to_receiveCodeFragment)
                            } else {
                                nav().navigateAction(R.id.action_to_settleInFragment)
                            }
                        }.onFailure {
                            showToast(getString(R.string.query_receieve_code_fail))
                        }
                    }
                }

                R.id.lin_invite -> {
                    nav().navigateAction(R.id.action_to_myInviteFragment)
                }

                R.id.cl_recruit -> {
                    nav().navigateAction(R.id.action_to_agentJoinFragment)
                }

                R.id.cl_offline_order -> {
                    nav().navigateAction(R.id.action_to_offLineOrderFragment)
                }

                R.id.cl_shopping_order -> {
                    nav().navigateAction(R.id.action_to_shoppingOrderFragment)
                }

                R.id.lin_balance -> {
                    //余额
                    nav().navigateAction(R.id.action_to_balanceFragment)
                }
            }

        }
    }

    private fun initAdapter() {
        mDatabind.rvMine.layoutManager = LinearLayoutManager(requireActivity())
        mDatabind.rvMine.adapter = mineAdapter
        // The saved user fills the list at once, before appViewModel emits. If nothing is saved,
        // the list stays empty until the observer fires.
        AppPrefs.getUser()?.let {
            updateMineUi(it)
        }
    }

    private fun updateMineUi(info: UserInfo) {
        // There are always three items in this fixed order. Only the first one carries the user
        // info; the other two differ only by tab.
        val data = arrayListOf(
            MyProfileItem().apply { userInfo = info; tab = MyProfileItem.TAB_FIRST },
            MyProfileItem().apply { tab = MyProfileItem.TAB_SECOND },
            MyProfileItem().apply { tab = MyProfileItem.TAB_THIRD })
        // Replaces the adapter's whole data set, so repeated updates never add duplicate sections.
        mineAdapter.setNewInstance(data)
    }


}
