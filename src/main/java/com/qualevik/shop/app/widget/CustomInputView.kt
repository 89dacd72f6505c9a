/*
 * A labelled input row that shows either an editable text field or a read-only text view, chosen
 * once from an XML flag. The two-argument constructor runs initView, which binds the children,
 * reads the title, hint, input type and flag, then applies them. setHint, setContent and
 * getContent all branch on the same editable flag, so they always target whichever of the two
 * views is visible.
 */
package com.qualevik.shop.app.widget

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualevik.shop.R

/**
 * 详情: 自定义输入框
 */
class CustomInputView constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int,
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var tvTitle: TextView? = null
    private var etInput: EditText? = null
    private var tvValue: TextView? = null

    private var title: String = ""

    private var hint: String = ""

    var inputContent: String = ""
        private set

    private var editable:Boolean = true

    private var inputType:String = "0"


    constructor(context: Context,attrs: AttributeSet?) : this(context, attrs, 0){
        initView(context, attrs)
    }


    private fun initView(context: Context,attrs: AttributeSet?){

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_custom_input, this, true)

        tvTitle = view.findViewById(R.id.tv_title)
        etInput = view.findViewById(R.id.et_content)
        tvValue = view.findViewById(R.id.tv_content)

        val typeArray = context.obtainStyledAttributes(attrs,R.styleable.CustomInputView)

        // 样式属性下标: 0 提示, 1 可编辑, 2 输入类型, 3 标题
        title = "${typeArray.getString(R.styleable.CustomInputView_civ_title)}"
        hint = "${typeArray.getString(R.styleable.CustomInputView_civ_hint)}"
        inputType = "${typeArray.getString(R.styleable.CustomInputView_civ_inputType)}"
        // editable must be read before setHint runs below, because setHint picks its target view
        // by this flag.
        editable = typeArray.getBoolean(R.styleable.CustomInputView_civ_inputEditable,true)

        typeArray.recycle()

        setTitle(title)
        setHint(hint)

        setInputType(inputType)

        etInput?.visibility = if (editable) View.VISIBLE else View.GONE
        tvValue?.visibility = if (editable) View.GONE else View.VISIBLE

    }


    private fun setTitle(title: String){
        tvTitle?.text = if(title.isEmpty() || title=="null") "姓名" else title
    }

    private fun setHint(hint:String){
        val tempHint = if(hint.isEmpty() || hint=="null") "请输入您的姓名" else hint
        if(editable){
            etInput?.hint = tempHint
        }else{
            tvValue?.hint = tempHint
        }
    }


    fun setContent(content:String){
        if (editable){
            etInput?.setText(content)
        }else{
            tvValue?.text = content
        }
    }


    fun getContent():String{
        // Trims surrounding whitespace, so "  abc  " typed into the field comes back as "abc".
        return if (editable) etInput?.text?.trim().toString() else tvValue?.text?.trim().toString()
    }


    private fun setInputType(type: String){
        // The attribute is a string code: "1" gives a phone keypad and "2" a numeric one. "0",
        // "null" or any other text gives a plain text field.
        when(type){
            "0" -> etInput?.inputType = InputType.TYPE_CLASS_TEXT
            "1" -> etInput?.inputType = InputType.TYPE_CLASS_PHONE
            "2" -> etInput?.inputType = InputType.TYPE_CLASS_NUMBER
            else -> etInput?.inputType = InputType.TYPE_CLASS_TEXT
        }
    }

}
