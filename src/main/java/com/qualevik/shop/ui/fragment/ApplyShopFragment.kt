/*
 * Runs the merchant application form, from loading any earlier application through to submitting a
 * new one. initView wires the address and category dialogs, binds the views, attaches listeners
 * and queries the member's shop status. The result returns through statusResult to fillApplyInfo,
 * which copies the earlier application into both the views and the shared requestApplyShop object.
 * Text listeners, image uploads and dialog callbacks keep updating that object until submitForm
 * validates it and sends it as a string map. A successful apply queries the status again, so the
 * form redraws from the server's copy.
 */
package com.qualevik.shop.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.area.AreaSelectListener
import app.cate.CateSelectListener
import com.blankj.utilcode.util.RegexUtils
import com.qualevik.shop.R
import com.qualevik.shop.app.appViewModel
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.app.ext.addTextChangeListener
import com.qualevik.shop.app.util.pickImages
import com.qualevik.shop.app.util.showToast
import com.qualevik.shop.app.util.showToastResource
import com.qualevik.shop.app.widget.CustomInputView
import com.qualevik.shop.app.widget.MyAddressProvider
import com.qualevik.shop.app.widget.ShopCateProvider
import com.qualevik.shop.data.bind.ImageBindingAdapter
import com.qualevik.shop.data.model.bean.ApplyShopResponse
import com.qualevik.shop.data.model.bean.UserInfo
import com.qualevik.shop.data.model.bean.request.RequestApplyShop
import com.qualevik.shop.databinding.FragmentApplyShopBinding
import com.qualevik.shop.viewmodel.ApplyShopViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cydatec.addressselector.AddressSelectorDialog
import com.cydatec.cateSelector.widget.CateSelectorDialog
import com.cydatec.model.AreaEntity
import com.cydatec.model.CateEntity
import me.hgj.jetpackmvvm.ext.nav
import me.hgj.jetpackmvvm.ext.navigateAction
import me.hgj.jetpackmvvm.ext.parseState
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import java.io.File

/**
 * 商家入驻申请页
 */
class ApplyShopFragment : BaseFragment<ApplyShopViewModel, FragmentApplyShopBinding>(),
    AreaSelectListener, CateSelectListener {

    /**
     * Records which image slot started the last upload; the imageUrl observer reads it when an
     * upload URL arrives to decide which request field gets that URL.
     */
    private lateinit var cateDialog: CateSelectorDialog
    /**
     * Set to 1, 2 or 3 for the licence, ID front and ID back slots just before each upload starts;
     * the imageUrl observer ignores any other value.
     */
    var imageType: Int = 1
    /**
     * Snapshot of appViewModel.userInfo taken once in initView; when it is null, member_id stays
     * unset and the status is never queried.
     */
    private var userInfo: UserInfo? = null
    private lateinit var addressDialog: AddressSelectorDialog
    /**
     * Single source of truth for what submitForm sends; the views are only mirrors, and validation
     * of the image and shop type fields reads this object, not the views.
     */
    private lateinit var requestApplyShop: RequestApplyShop
    private lateinit var etName: EditText
    private lateinit var etPhone: EditText
    private lateinit var etShopName: EditText
    private lateinit var tvArea: TextView
    private lateinit var etAddress: EditText
    private lateinit var ivLicense: ImageView
    private lateinit var ivCardFront: ImageView
    private lateinit var ivCardBack: ImageView
    private lateinit var rlType: RelativeLayout
    private lateinit var tvShopType: TextView
    private lateinit var tvApply: TextView
    private lateinit var tvResult: TextView
    private lateinit var ckJoinAgreement: CheckBox

    override fun layoutId(): Int = R.layout.fragment_apply_shop

    /**
     * Order matters: bindViews must run before setupListeners and setupAgreementText, because both
     * touch the lateinit views and would throw otherwise.
     */
    override fun initView(savedInstanceState: Bundle?) {
        initStatusBar(mDatabind.titleBar, true, R.color.dark_orange)
        mDatabind.titleBar.findViewById<TextView>(R.id.title)
            .setText(getString(R.string.apply_shop))
        // Both dialogs are created here, before any observer can call fillApplyInfo, which pushes
        // preselected codes and ids into them.
        addressDialog = AddressSelectorDialog(context)
        addressDialog.setOnAddressSelectedListener(this)
        addressDialog.setAddressProvider(MyAddressProvider())
        cateDialog = CateSelectorDialog(requireActivity())
        cateDialog.setSelectListener(this)
        cateDialog.setCateProvider(ShopCateProvider())
        requestApplyShop = RequestApplyShop()
        userInfo = appViewModel.userInfo.value
        userInfo?.let {
            requestApplyShop.member_id = it.id
        }

        bindViews()
        setupListeners()
        setupAgreementText() // 设置服务协议文本
        // The status query comes last so that a fast reply finds every view already bound when
        // fillApplyInfo runs.
        userInfo?.let {
            mViewModel.queryShopStatus(it.id)
        }
    }

    private fun setupAgreementText() {
        val privacyText = getString(R.string.apply_shop_agreement_tips)
        val spannableString = SpannableString(privacyText) // 创建 SpannableString 对象

        // The click opens the agreement page in the web activity through navigation, with a title
        // and URL passed as bundle arguments.
        val agreementClickSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                nav().navigateAction(R.id.action_to_webActivity, Bundle().apply {
                    putString("title", "服务平台商家入驻协议")
                    putString("web_url", "https://h5.merchant.example/Tenants.html")
                })
            }

            // Applies the theme colour and removes the default link underline, so the agreement
            // reads as styled text inside the checkbox label.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.dark_orange) // 设置链接颜色
                ds.isUnderlineText = false // 去除下划线
            }
        }

        // The span runs from where the bracketed agreement title starts to the end of the string,
        // so any text after the title is clickable too.
        spannableString.setSpan(
            agreementClickSpan, // 设置点击事件
            privacyText.indexOf("《服务平台商家入驻协议》"), // 设置起始位置
            privacyText.length, // 设置结束位置
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE // 设置 Span 范围
        )
        ckJoinAgreement.setText(spannableString)
        // Without LinkMovementMethod the ClickableSpan receives no clicks, and tapping the label
        // would only toggle the checkbox.
        ckJoinAgreement.movementMethod = LinkMovementMethod.getInstance() // 使链接可点击
        ckJoinAgreement.highlightColor = Color.TRANSPARENT // 去除点击后高亮显示背景
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun createObserver() {
        super.createObserver()
        // An empty realname or mobile is taken to mean there is no earlier application, so the
        // form stays blank for a first-time applicant.
        mViewModel.statusResult.observe(this) {
            parseState(it, {
                if (it.realname.isNotEmpty() && it.mobile.isNotEmpty()) {
                    fillApplyInfo(it)
                }
            }, {
                showToast(it.errorMsg)
            })
        }

        // Routing uses imageType as set when the picked image's upload started, not the slot
        // tapped last.
        mViewModel.imageUrl.observe(this) {
            // Only the request field changes here; the preview was already drawn from the local
            // file when the image was picked.
            when (imageType) {
                1 -> {
                    requestApplyShop.business_license = it
                }

                2 -> {
                    requestApplyShop.idcard_face = it
                }

                3 -> {
                    requestApplyShop.idcard_back = it
                }
            }
        }

        mViewModel.applyResult.observe(this) {
            // On code 200 the form is not reset; the status is queried again, and the refreshed
            // application flows back through statusResult into fillApplyInfo.
            if (it.success == 200) {
                userInfo?.let { user ->
                    mViewModel.queryShopStatus(user.id)
                }
            } else {
                showToast(it.msg)
            }
        }

        // Filled by queryArea from fillApplyInfo, which turns stored region codes into readable
        // text.
        mViewModel.areaText.observe(this) {
            tvArea.setText(it)
        }

        mViewModel.shopTypeName.observe(this) {
            tvShopType.setText(it)
        }
    }

    /**
     * Copies every field into the request first, so a resubmit passes the image and type checks in
     * submitForm without uploading again.
     */
    private fun fillApplyInfo(info: ApplyShopResponse) {
        requestApplyShop.realname = info.realname
        requestApplyShop.mobile = info.mobile
        requestApplyShop.shopname = info.shopname
        requestApplyShop.province_code = info.province_code
        requestApplyShop.city_code = info.city_code
        requestApplyShop.district_code = info.district_code
        requestApplyShop.address = info.address
        requestApplyShop.business_license = info.business_license
        requestApplyShop.idcard_face = info.idcard_face
        requestApplyShop.idcard_back = info.idcard_back
        requestApplyShop.shop_type = info.shop_type
        // setText fires the text-change listeners from setupListeners, which write the same values
        // into the request a second time.
        etName.setText(info.realname)
        etPhone.setText(info.mobile)
        etShopName.setText(info.shopname)
        // These two calls return asynchronously; the areaText and shopTypeName observers fill
        // tvArea and tvShopType when results arrive.
        mViewModel.queryArea(info.province_code, info.city_code, info.district_code)
        mViewModel.queryShopType(info.shop_type)
        // Preselects the stored region and category, so reopening a dialog starts from the saved
        // choice.
        addressDialog.setSelectedCodes(
            arrayOf(
                info.province_code,
                info.city_code,
                info.district_code
            )
        )
        cateDialog.setSelectIds(intArrayOf(info.shop_type))
        etAddress.setText(info.address)
        ImageBindingAdapter.loadRoundImage(ivLicense, info.business_license, 5)
        ImageBindingAdapter.loadRoundImage(ivCardFront, info.idcard_face, 5)
        ImageBindingAdapter.loadRoundImage(ivCardBack, info.idcard_back, 5)
        // 状态为0时表单只读
        if (info.status == 0) {
            tvApply.visibility = View.GONE
            ckJoinAgreement.visibility = View.GONE
            setFormEditable(false)
        } else {
            // Any status other than 0 reopens the form and relabels the button as a resubmit.
            tvApply.visibility = View.VISIBLE
            ckJoinAgreement.visibility = View.VISIBLE
            setFormEditable(true)
            tvApply.setText(getString(R.string.recommit))
        }
        // Shown in both branches, so fail_reason is displayed even for a read-only application.
        tvResult.visibility = View.VISIBLE
        tvResult.setText(info.fail_reason)
    }

    /**
     * ckJoinAgreement is left out here; in the read-only case fillApplyInfo hides it instead of
     * disabling it.
     */
    private fun setFormEditable(edit: Boolean) {
        etName.setEnabled(edit)
        etPhone.setEnabled(edit)
        etShopName.setEnabled(edit)
        tvArea.setEnabled(edit)
        etAddress.setEnabled(edit)
        ivLicense.setEnabled(edit)
        ivCardFront.setEnabled(edit)
        ivCardBack.setEnabled(edit)
        rlType.setEnabled(edit)
        tvApply.setEnabled(edit)
    }

    /**
     * Each text listener copies the raw, untrimmed text into the request on every edit, while
     * submitForm checks the trimmed view text.
     */
    private fun setupListeners() {
        // The dialog is shown before loadData is called, so its content loads after it becomes
        // visible.
        tvArea.clickNoRepeat {
            addressDialog.show()
            addressDialog.loadData()
        }
        etName.addTextChangeListener {
            requestApplyShop.realname = it
        }
        etPhone.addTextChangeListener {
            requestApplyShop.mobile = it
        }
        etShopName.addTextChangeListener {
            requestApplyShop.shopname = it
        }
        etAddress.addTextChangeListener {
            requestApplyShop.address = it
        }
        // Only the first picked result is used, and only when it has a compressed path; otherwise
        // nothing changes.
        ivLicense.clickNoRepeat {
            pickImages(this) { result ->
                result[0]?.compressPath?.let {
                    // imageType is set before uploadImage, so the URL that comes back is routed to
                    // this slot. Submitting before that URL arrives fails the empty-field check
                    // for this image.
                    imageType = 1
                    ImageBindingAdapter.loadRoundImage(ivLicense, it, 5)
                    mViewModel.uploadImage(File(it))
                }
            }
        }
        ivCardFront.clickNoRepeat {
            pickImages(this) { result ->
                result[0]?.compressPath?.let {
                    imageType = 2
                    ImageBindingAdapter.loadRoundImage(ivCardFront, it, 5)
                    mViewModel.uploadImage(File(it))
                }
            }
        }
        ivCardBack.clickNoRepeat {
            pickImages(this) { result ->
                result[0]?.compressPath?.let {
                    imageType = 3
                    ImageBindingAdapter.loadRoundImage(ivCardBack, it, 5)
                    mViewModel.uploadImage(File(it))
                }
            }
        }
        rlType.clickNoRepeat {
            cateDialog.show()
            cateDialog.loadData()
        }
        tvApply.clickNoRepeat {
            submitForm()
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time.
     */
    private fun submitForm() {
        if (TextUtils.isEmpty(etName.text.trim().toString())) {
            showToastResource(R.string.input_real_name)
            return
        }
        // An empty phone number and one rejected by RegexUtils.isMobileExact show the same message.
        if (TextUtils.isEmpty(etPhone.text.trim().toString())) {
            showToastResource(R.string.please_input_correct_phone)
            return
        }
        if (!RegexUtils.isMobileExact(etPhone.text.trim().toString())) {
            showToastResource(R.string.please_input_correct_phone)
            return
        }
        if (TextUtils.isEmpty(etShopName.text.trim().toString())) {
            showToast(getString(R.string.input_shop_name))
            return
        }
        // The area is judged by the displayed text, which onAreaSelected or the areaText observer
        // writes, not by the stored codes.
        if (TextUtils.isEmpty(tvArea.text.trim().toString())) {
            showToast(getString(R.string.input_shop_area))
            return
        }
        if (TextUtils.isEmpty(etAddress.text.trim().toString())) {
            showToast(getString(R.string.input_detail_address))
            return
        }
        // These three fields fill only from an upload URL or fillApplyInfo, so a picked image
        // whose upload has not returned still counts as missing.
        if (requestApplyShop.business_license.isEmpty()) {
            showToast(getString(R.string.upload_bussiness_license))
            return
        }
        if (requestApplyShop.idcard_face.isEmpty()) {
            showToastResource(R.string.upload_idcard_front)
            return
        }
        if (requestApplyShop.idcard_back.isEmpty()) {
            showToastResource(R.string.upload_idcard_back)
            return
        }
        // -1 marks that no shop type has been chosen; onCateSelected or fillApplyInfo replaces it.
        if (requestApplyShop.shop_type == -1) {
            showToastResource(R.string.choose_your_shop_type)
            return
        }
        if (!ckJoinAgreement.isChecked) {
            showToast("请同意商家入驻协议") // 提示商家入驻协议
            return
        }
        // Round-trips the request through Gson to get a flat map. Numeric fields come back as
        // strings, so a shop_type of 5 is sent as "5", and Gson's default settings leave out null
        // fields.
        val type = object : TypeToken<HashMap<String, String>>() {}.type
        val gson = Gson()
        val json = gson.toJson(requestApplyShop)
        val formMap = gson.fromJson<HashMap<String, String>>(json, type)
        mViewModel.applyShop(formMap)
    }

    private fun bindViews() {
        // Several inputs share the inner id et_content, so each EditText is found inside its own
        // CustomInputView wrapper.
        etName = mDatabind.applyTop.findViewById<CustomInputView>(R.id.input_name)
            .findViewById<EditText>(R.id.et_content)
        etPhone = mDatabind.applyTop.findViewById<CustomInputView>(R.id.input_phone)
            .findViewById<EditText>(R.id.et_content)
        etShopName = mDatabind.applyTop.findViewById<CustomInputView>(R.id.input_shop)
            .findViewById<EditText>(R.id.et_content)
        tvArea = mDatabind.applyTop.findViewById(R.id.tv_area)
        etAddress = mDatabind.applyTop.findViewById<CustomInputView>(R.id.input_address)
            .findViewById<EditText>(R.id.et_content)
        ivLicense = mDatabind.applyMid.findViewById(R.id.iv_license)
        ivCardFront = mDatabind.applyMid.findViewById(R.id.iv_card_front)
        ivCardBack = mDatabind.applyMid.findViewById(R.id.iv_card_back)
        rlType = mDatabind.applyMid.findViewById(R.id.rl_shop_type)
        tvShopType = mDatabind.applyMid.findViewById(R.id.tv_shop_type)
        tvApply = mDatabind.applyMid.findViewById(R.id.tv_apply)
        tvResult = mDatabind.applyMid.findViewById(R.id.tv_result)
        ckJoinAgreement = mDatabind.applyMid.findViewById(R.id.ck_joinAgreement)
    }

    /**
     * The street level is never read; the result uses at most province, city and county.
     */
    override fun onAreaSelected(
        province: AreaEntity?,
        city: AreaEntity?,
        county: AreaEntity?,
        street: AreaEntity?
    ) {
        // Selections reported before the last level is picked are ignored, so the text and codes
        // are not rewritten.
        if (addressDialog.getSelector().isSelecting()) {
            return
        }
        // A null level adds nothing to this text, and a null county clears its code.
        val areaText: String = "${province?.name.orEmpty()}${city?.name.orEmpty()}${county?.name.orEmpty()}"
        // Example: province "A", city "B" and a null county give the text "AB" and an empty
        // district_code.
        tvArea.setText(areaText)
        // A null province or city leaves its earlier code in place, unlike the county, which is
        // always overwritten.
        province?.let {
            requestApplyShop.province_code = it.citycode
        }
        city?.let {
            requestApplyShop.city_code = it.citycode
        }
        requestApplyShop.district_code = county?.citycode.orEmpty()
        // Writes the codes back so the dialog reopens on the current choice.
        addressDialog.setSelectedCodes(
            arrayOf(
                requestApplyShop.province_code,
                requestApplyShop.city_code,
                requestApplyShop.district_code
            )
        )
    }

    /**
     * A null category is ignored, so the earlier shop_type and label stay as they were.
     */
    override fun onCateSelected(cate: CateEntity?) {
        cate?.run {
            requestApplyShop.shop_type = cate.id
            tvShopType.setText(cate.cate_name)
            cateDialog.setSelectIds(intArrayOf(requestApplyShop.shop_type))
        }
    }
}
