/*
 * Shows the member's bank cards in a refreshable, pageable list and lets the user pick a card,
 * make one the default, delete one, or open the add-card screen. Loading goes through
 * BankCardViewModel.getBankList, and its bankCardState is observed and passed to handleListData
 * with the adapter, load service and refresh layout. A picked or newly default card is posted to
 * the activity-scoped ChooseBankCardVm.selectedCard, where other fragments of the same activity
 * can read it. Deleting the selected card clears that value. The set-default and delete actions
 * build the same request object, convert it to a string map with Gson, and call the API in a
 * lifecycle-bound coroutine.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.handleListData
import com.qualevik.shop.app.ext.initLoadService
import com.qualevik.shop.app.ext.showLoading
import com.qualevik.shop.app.network.getApiService
import com.qualevik.shop.app.util.showFragmentConfirmDialog
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.data.model.bean.BankCard
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.data.model.bean.request.RequestSetDefaultBank
import com.qualevik.shop.databinding.FragmentBankcardBinding
import com.qualevik.shop.ui.adapter.BankCardAdapter
import com.qualevik.shop.viewmodel.BankCardViewModel
import com.qualevik.shop.viewmodel.ChooseBankCardVm
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kingja.loadsir.core.LoadService
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import state.ListDataUiState
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class BankCardFragment : BaseFragment<BankCardViewModel, FragmentBankcardBinding>() {

    /**
     * Assigned in initView before any retry can fire; its retry callback refers back to it to show
     * the loading state.
     */
    private lateinit var loadsir: LoadService<Any>
    private val cardAdapter: BankCardAdapter by lazy {
        BankCardAdapter()
    }
    /**
     * Scoped to the host activity, so the selection outlives this fragment after navigateUp.
     */
    private val chooseCardVm: ChooseBankCardVm by activityViewModels()

    override fun layoutId() = R.layout.fragment_bankcard

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, true, R.color.dark_orange)
        // The title comes from the pageTitleKey argument and is null when the caller did not
        // supply one.
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = arguments?.getString(pageTitleKey)

        mDatabind.rvCard.adapter = cardAdapter
        // On retry, shows the loading state and reloads from the first page.
        loadsir = initLoadService(mDatabind.refreshLayout){
            showLoading(loadsir)
            loadBankCards(true)
        }

        initListener()
    }

    private fun initListener() {
        cardAdapter.setOnItemClickListener { adapter, view, position ->
            val chooseBankCard = adapter.getItem(position) as BankCard
            // Publishes the tapped card and returns to the previous screen, which reads it from
            // the shared view model.
            chooseCardVm.selectedCard.postValue(chooseBankCard)
            nav().navigateUp()
        }
        cardAdapter.setOnItemChildClickListener { adapter, view, position ->
            var card = adapter.getItem(position) as BankCard
            when(view.id){
                R.id.iv_check -> {
                    // Tapping the check on the card that is already default (is_default == 1)
                    // sends no request.
                    if(card.is_default == 1){
                        return@setOnItemChildClickListener
                    }
                    setDefaultBankByPosition(position)
                }
                R.id.iv_delete -> {
                    // The delete request is sent only after the user confirms the dialog.
                    showFragmentConfirmDialog("确定删除该银行卡？"){
                        deleteBankByPosition(position)
                    }
                }
            }
        }

        mDatabind.tvAddCard.clickNoRepeat {
            nav().navigateAction(R.id.action_to_addBankCardFragment)
        }

        // Pull-to-refresh reloads from the start, and load-more asks the view model for the next
        // page.
        mDatabind.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener{
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadBankCards(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadBankCards(false)
            }
        })
    }

    private fun setDefaultBankByPosition(position: Int) {
        val selectBank = cardAdapter.getItem(position)
        val mRequest = RequestSetDefaultBank()
        val userInfo: UserInfo? = appViewModel.userInfo.value
        // member_id and bank_card_id are filled only when user info is present; otherwise the
        // request keeps its initial values.
        if(userInfo != null) {
            mRequest.member_id = userInfo.id
            mRequest.bank_card_id = selectBank.id
        }
        // Round-trips the request through Gson to get the HashMap<String, String> form that the
        // API method takes.
        val json = Gson().toJson(mRequest)
        val mapType = object : TypeToken<HashMap<String, String>>(){}.type
        val map: HashMap<String, String> = Gson().fromJson(json, mapType)

        // The block runs once the fragment is at least started. Any thrown error shows a toast and
        // ends the block without touching the list.
        lifecycleScope.launchWhenStarted {
            val response = try {
                getApiService().setMemberDefaultCard(map)
            } catch (e: Throwable) {
                showToast("请求失败！")
                return@launchWhenStarted
            }

            showToast(response.msg)
            // The server's msg is toasted either way. Only success == 200 updates the shared
            // selection and the list.
            if(response.success == 200) {
                chooseCardVm.selectedCard.postValue(selectBank)
                // Marks the clicked position as default locally, so the list changes without
                // reloading from the server.
                cardAdapter.setDefaultCard(position)
            }
        }
    }

    private fun deleteBankByPosition(position: Int) {
        val selectBank = cardAdapter.getItem(position)
        val mRequest = RequestSetDefaultBank()
        val userInfo: UserInfo? = appViewModel.userInfo.value
        if(userInfo != null) {
            mRequest.member_id = userInfo.id
            mRequest.bank_card_id = selectBank.id
        }
        val json = Gson().toJson(mRequest)
        val mapType = object : TypeToken<HashMap<String, String>>(){}.type
        val map: HashMap<String, String> = Gson().fromJson(json, mapType)

        lifecycleScope.launchWhenStarted {
            val response = try {
                getApiService().delBankCard(map)
            } catch (e: Throwable) {
                showToast("请求失败！")
                return@launchWhenStarted
            }

            showToast(response.msg)
            if(response.success == 200) {
                // If the deleted card was the shared selection, it is cleared so the caller does
                // not keep a card that no longer exists.
                val chooseBank = chooseCardVm.selectedCard.value
                if(chooseBank != null && chooseBank.id == selectBank.id){
                    chooseCardVm.selectedCard.postValue(null)
                }
                cardAdapter.removeAt(position)
                // Removing the last card posts an empty-state result, so the observer shows the
                // empty page instead of a blank list.
                if(cardAdapter.data.isEmpty()) {
                    mViewModel.bankCardState.postValue(
                        ListDataUiState(
                            isSuccess = true,
                            errMessage = "暂时没有数据",
                            isRefresh = true,
                            isEmpty = true,
                            isFirstEmpty = true,
                            listData = arrayListOf<BankCard>()
                        )
                    )
                }
            }
        }
    }

    /**
     * Reloads on every resume, so a card added on the add-card screen appears when the user
     * returns.
     */
    override fun onResume() {
        super.onResume()
        loadBankCards(true)
    }

    /**
     * isRefresh true starts from the first page; false appends the next page.
     */
    private fun loadBankCards(isRefresh: Boolean) {
        val userInfo: UserInfo? = appViewModel.userInfo.value
        if(userInfo != null) {
            mViewModel.request.member_id = userInfo.id
        }
        mViewModel.getBankList(isRefresh)
    }

    override fun createObserver() {
        super.createObserver()
        addLoadingObserve(chooseCardVm)
        mViewModel.bankCardState.observe(viewLifecycleOwner) {
            handleListData(it, cardAdapter, loadsir, mDatabind.refreshLayout)
        }
    }

    companion object{
        /**
         * Argument key that initView reads for the title bar text.
         */
        const val pageTitleKey = "pageTitle"
    }

}
