/*
 * Runs an agent application form that collects a name, phone, investment amount, region and agent
 * level into one RequestApplyAgent, checks the fields and submits them. On start it takes the
 * current user from appViewModel, fills member_id from it and asks AgentJoinModel for any existing
 * application. If that application has a name and mobile, showAgentInfo refills the form, asks
 * ApplyShopViewModel to resolve the region label, and locks or reopens the form depending on
 * status. Text listeners, the radio group and the address dialog callback all write into the same
 * request object, so its fields follow the widgets rather than being read back at submit time.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.RegexUtils
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.addTextChangeListener
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.util.moneyFormat
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.app.util.showToastResource
import com.qualevik.shop.app.widget.CustomInputView
import com.qualevik.shop.app.widget.MyAddressProvider
import com.qualevik.shop.data.model.bean.ApplyAgentResponse
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.data.model.bean.request.RequestApplyAgent
import com.qualevik.shop.databinding.FragmentAgentJoinBinding
import com.qualevik.shop.viewmodel.AgentJoinModel
import com.qualevik.shop.viewmodel.ApplyShopViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydatec.addressselector.AddressSelectorDialog
import com.cydatec.model.AreaEntity
import app.area.AreaSelectListener
import java.lang.reflect.Type
import java.math.BigDecimal
import me.hgj.jetpackmvvm.ext.parseState
import me.shihao.library.XRadioGroup
import java.util.HashMap

/**
 * Implements AreaSelectListener so the address dialog can pass the chosen regions back through
 * onAreaSelected.
 */
class AgentJoinFragment : BaseFragment<AgentJoinModel, FragmentAgentJoinBinding>(),
    AreaSelectListener {

    private lateinit var addressDialog: AddressSelectorDialog
    private val applyShopViewModel: ApplyShopViewModel by viewModels()
    /**
     * The one request object shared by the listeners, showAgentInfo and onAreaSelected; submitForm
     * serializes it as it stands.
     */
    private lateinit var requestApplyAgent: RequestApplyAgent
    /**
     * Stays null when appViewModel has no user, in which case member_id is never set and no status
     * query is made.
     */
    private var userInfo: UserInfo? = null

    override fun layoutId() = R.layout.fragment_agent_join

    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar,true,R.color.dark_orange)
        mDatabind.titleBar.findViewById<TextView>(R.id.title).text = getString(R.string.apply_agent)
        addressDialog = AddressSelectorDialog(context).apply {
            setOnAddressSelectedListener(this@AgentJoinFragment)
            setAddressProvider(MyAddressProvider())
        }
        requestApplyAgent = RequestApplyAgent()
        // Starts at 1, the same value the radio group listener writes when rb_province is checked.
        requestApplyAgent.type = 1
        userInfo = appViewModel.userInfo.value
        userInfo?.let {
            requestApplyAgent.member_id = it.id
        }
        // Must come before initListeners, because the listeners attach to the lateinit view fields
        // that bindViews assigns.
        bindViews()
        initListeners()
        userInfo?.let {
            mViewModel.queryAgentStatus(it.id)
        }
    }

    private lateinit var etName: EditText
    private lateinit var etPhone: EditText
    private lateinit var etAmount: EditText
    private lateinit var tvArea: TextView
    private lateinit var typeGroup: XRadioGroup
    private lateinit var rbProvince: RadioButton
    private lateinit var rbCity: RadioButton
    private lateinit var rbDistrict: RadioButton
    private lateinit var tvApply: TextView
    private lateinit var tvResult: TextView

    private fun bindViews() {
        etName =
            mDatabind.applyTop.findViewById<CustomInputView>(R.id.input_name).findViewById(R.id.et_content)
        etPhone =
            mDatabind.applyTop.findViewById<CustomInputView>(R.id.input_phone)
                .findViewById<EditText>(R.id.et_content)
        etAmount =
            mDatabind.applyTop.findViewById<CustomInputView>(R.id.inputAmount)
                .findViewById<EditText>(R.id.et_content)
        tvArea =
            mDatabind.applyTop.findViewById<CustomInputView>(R.id.inputArea).findViewById(R.id.tv_content)
        typeGroup = mDatabind.applyMid.findViewById(R.id.agent_group)
        rbProvince = mDatabind.applyMid.findViewById(R.id.rb_province)
        rbCity = mDatabind.applyMid.findViewById(R.id.rb_city)
        rbDistrict = mDatabind.applyMid.findViewById(R.id.rb_distract)
        tvApply = mDatabind.applyMid.findViewById(R.id.join)
        tvResult = mDatabind.applyMid.findViewById(R.id.tv_agentResult)

        // Caps the amount at 8 characters, with any decimal point counted among them.
        etAmount.filters = arrayOf(InputFilter.LengthFilter(8))
    }

    override fun createObserver() {
        super.createObserver()
        addLoadingObserve(applyShopViewModel)
        mViewModel.agentStatus.observe(this) {
            parseState(it, {
                // The form is refilled only when both name and mobile are non-empty; otherwise it
                // stays blank for a new application.
                if (it.realname.length > 0 && it.mobile.length > 0) {
                    showAgentInfo(it)
                }
            }, {
                // A failed query shows only its error code as a toast.
                showToast("错误码：" + it.errCode)
            })
        }
        mViewModel.applyResult.observe(this) {
            // A success value of 200 means the application was accepted, and the status is queried
            // again so the form shows the new record and its lock state.
            if (it.success == 200) {
                showToast(getString(R.string.apply_success))
                userInfo?.let {
                    mViewModel.queryAgentStatus(it.id)
                }
            } else {
                showToast(it.msg)
            }
        }
        // Receives the label resolved by queryArea in showAgentInfo.
        applyShopViewModel.areaText.observe(this) {
            tvArea.text = it
        }
    }

    private fun initListeners() {
        etName.addTextChangeListener {
            requestApplyAgent.realname = it
        }
        etPhone.addTextChangeListener {
            requestApplyAgent.mobile = it
        }
        etAmount.addTextChangeListener {
            // An emptied amount is stored as "0.0" rather than an empty string; submitForm still
            // rejects an empty field before sending.
            requestApplyAgent.investment = if (it.isEmpty()) "0.0" else it
        }
        tvArea.setOnClickListener {
            addressDialog.show()
            // The dialog is shown first and its region data is loaded afterwards.
            addressDialog.loadData()
        }
        // A checked id outside these three leaves type unchanged.
        typeGroup.setOnCheckedChangeListener { group, checkedId ->
            when (checkedId) {
                R.id.rb_province -> {
                    requestApplyAgent.type = 1
                }
                R.id.rb_city -> {
                    requestApplyAgent.type = 2
                }
                R.id.rb_distract -> {
                    requestApplyAgent.type = 3
                }
            }
        }

        tvApply.setOnClickListener {
            submitForm()
        }
    }

    /**
     * 校验表单
     */
    private fun submitForm() {
        //提交申请信息
        if (TextUtils.isEmpty(etName.text.trim().toString())) {
            showToastResource(R.string.input_real_name)
            return
        }
        if (TextUtils.isEmpty(etPhone.text.trim().toString())) {
            showToastResource(R.string.please_input_correct_phone)
            return
        }
        // A trimmed, non-empty phone must also pass RegexUtils.isMobileExact, and both failures
        // show the same message.
        if (!RegexUtils.isMobileExact(etPhone.text.trim().toString())) {
            showToastResource(R.string.please_input_correct_phone)
            return
        }

        if (TextUtils.isEmpty(etAmount.text.trim().toString())) {
            showToast(getString(R.string.input_agent_amount))
            return
        }
        if (TextUtils.isEmpty(tvArea.text.trim().toString())) {
            showToast(getString(R.string.input_agent_area))
            return
        }
        // Turns the request into a HashMap<String, String> by round-tripping it through Gson JSON.
        // Keys are the serialized field names, fields that are null are left out, and numeric
        // fields such as type come back as text, for example 1 becomes "1".
        val type: Type = object : TypeToken<HashMap<String?, String?>?>() {}.type
        val map = Gson().fromJson<HashMap<String, String>>(
            Gson().toJson(requestApplyAgent),
            type
        )
        mViewModel.applyAgent(map)
    }

    override fun onAreaSelected(
        province: AreaEntity?,
        city: AreaEntity?,
        county: AreaEntity?,
        street: AreaEntity?
    ) {
        // Nothing is written while the selector still reports it is selecting, so only a finished
        // choice updates the request.
        if (!addressDialog.getSelector().isSelecting()) {
            // Missing names collapse to empty text. For example, province "A", city null and
            // county "C" give "AC".
            val detailAddress = "${province?.name.orEmpty()}${city?.name.orEmpty()}${county?.name.orEmpty()}"
            requestApplyAgent.address = detailAddress
            tvArea.text = detailAddress
            // A province or city that came back null keeps its previous code; a null county
            // clears it.
            province?.let {
                requestApplyAgent.province_code = it.citycode
            }
            city?.let { requestApplyAgent.city_code = it.citycode }
            requestApplyAgent.district_code = county?.citycode.orEmpty()
            // Feeds the stored codes back so the dialog opens on the current region the next time.
            addressDialog.setSelectedCodes(
                arrayOf(
                    requestApplyAgent.province_code,
                    requestApplyAgent.city_code,
                    requestApplyAgent.district_code
                )
            )
        }
    }

    private fun showAgentInfo(info: ApplyAgentResponse) {
        requestApplyAgent.realname = info.realname
        requestApplyAgent.mobile = info.mobile
        // Investment is kept as its string form, the same form that is wrapped in BigDecimal below
        // to format the displayed amount.
        requestApplyAgent.investment = info.investment.toString()
        requestApplyAgent.address = info.address
        requestApplyAgent.province_code = info.province_code
        requestApplyAgent.city_code = info.city_code
        requestApplyAgent.district_code = info.district_code
        requestApplyAgent.type = info.type

        etName.setText(info.realname)
        etPhone.setText(info.mobile)
        etAmount.setText(moneyFormat.format(BigDecimal(info.investment.toString())))

        // The area label is filled in later by the areaText observer, not here.
        applyShopViewModel.queryArea(info.province_code,info.city_code,info.district_code)

        addressDialog.setSelectedCodes(
            arrayOf(
                info.province_code,
                info.city_code,
                info.district_code
            )
        )

        // A type outside 1 to 3 leaves the radio group as it was.
        when (info.type) {
            1 -> {
                typeGroup.check(R.id.rb_province)
            }
            2 -> {
                typeGroup.check(R.id.rb_city)
            }
            3 -> {
                typeGroup.check(R.id.rb_distract)
            }
        }

        // The result line is always shown once an application exists, with fail_reason as its
        // text.
        tvResult.visibility = View.VISIBLE
        tvResult.text = info.fail_reason

        // Status 0 hides the submit button and locks every input. Any other status reopens the
        // form and relabels the button for resubmission.
        if( info.status == 0){//隐藏申请按钮
            tvApply.visibility = View.GONE
            setFormEditable(false)
        }else{
            tvApply.visibility = View.VISIBLE
            setFormEditable(true)
            tvApply.text = getString(R.string.recommit)
        }
    }

    /**
     * Each radio button is toggled along with its group, and the submit view is toggled too, so
     * one call locks or unlocks the whole form.
     */
    private fun setFormEditable(editable:Boolean){
        etName.isEnabled = editable
        etPhone.isEnabled = editable
        etAmount.isEnabled = editable
        tvArea.isEnabled = editable
        typeGroup.isEnabled = editable
        rbProvince.isEnabled = editable
        rbCity.isEnabled = editable
        rbDistrict.isEnabled = editable
        tvApply.isEnabled = editable
    }
}
