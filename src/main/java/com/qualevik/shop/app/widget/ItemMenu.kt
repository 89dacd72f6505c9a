/*
 * A menu row with an icon and a title on each side, where each of the four parts is shown or
 * hidden by its own XML flag. The two-argument constructor delegates to the primary one and then
 * runs initView. initView inflates the row into itself, copies every attribute into fields,
 * recycles the attribute array and only then applies the fields to the views. Text sizes stay in
 * pixels from the attribute read to setTextSize, and only the right title gets a custom color.
 */
package com.qualevik.shop.app.widget

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualevik.shop.R

/**
 * 详情: 菜单的item
 */
class ItemMenu constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr:Int
): ConstraintLayout(context, attr, defStyleAttr) {

    private lateinit var tvLeftTitle:TextView
    private lateinit var tvRightTitle:TextView
    private lateinit var ivLeft: ImageView
    private lateinit var ivRight: ImageView

    private var showLeftIcon = true
    private var showRightIcon = true
    private var showLeftTitle = true
    private var showRightTitle = true

    private var leftTitle: String = ""
    private var rightTitle: String = ""

    /**
     * These size defaults are plain numbers that initView replaces with pixel values from the
     * attributes before they are used anywhere.
     */
    private var leftTextSize: Float = 16f
    private var rightTextSize: Float = 14f

    private var rightTextColor: Int = resources.getColor(R.color.text_black1)

    private var leftIconRes: Int = R.mipmap.ic_shop
    private var rightIconRes: Int = R.mipmap.right_arrow_gray


    constructor(context: Context,attr: AttributeSet) : this(context, attr, 0) {
        initView(context, attr)
    }



    private fun initView(context: Context,attr: AttributeSet){

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(R.layout.layout_item_menu, this, true)

        tvLeftTitle = view.findViewById(R.id.left_title)
        tvRightTitle =view.findViewById(R.id.right_title)
        ivLeft =view.findViewById(R.id.iv_left)
        ivRight =view.findViewById(R.id.iv_right)

        // Every value must be copied out before the recycle call below, because a recycled
        // TypedArray may not be read again.
        val typeArray = context.obtainStyledAttributes(attr,R.styleable.ItemMenu)

        // 样式属性下标见各行注释
        showLeftIcon = typeArray.getBoolean(R.styleable.ItemMenu_im_iconLeftShow,true)
        showRightIcon = typeArray.getBoolean(R.styleable.ItemMenu_im_iconRightShow,true)
        showLeftTitle = typeArray.getBoolean(R.styleable.ItemMenu_im_titleLeftShow,true)
        showRightTitle = typeArray.getBoolean(R.styleable.ItemMenu_im_titleRightShow,true)

        // getString returns null for an absent title, which shows as no text.
        leftTitle = typeArray.getString(R.styleable.ItemMenu_im_titleLeft).orEmpty()
        rightTitle = typeArray.getString(R.styleable.ItemMenu_im_titleRight).orEmpty()

        // Sizes are read in pixels; the defaults are 16sp and 14sp.
        leftTextSize = typeArray.getDimension(R.styleable.ItemMenu_im_textLeftSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16f, resources.displayMetrics))

        rightTextSize = typeArray.getDimension(R.styleable.ItemMenu_im_textRightSize, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14f, resources.displayMetrics))

        leftIconRes = typeArray.getResourceId(R.styleable.ItemMenu_im_iconLeft,R.mipmap.ic_shop)
        rightIconRes = typeArray.getResourceId(R.styleable.ItemMenu_im_iconRight,R.mipmap.right_arrow_black)

        // Without the attribute, the right title falls back to the text_black1 color resource, the
        // same value as the field initializer.
        rightTextColor = typeArray.getColor(R.styleable.ItemMenu_im_textRightColor,resources.getColor(R.color.text_black1))


        typeArray.recycle()


        // GONE rather than INVISIBLE gives up the hidden part's space, so a row with both icons
        // hidden lays out only its titles.
        ivLeft.visibility = if (showLeftIcon) View.VISIBLE else View.GONE
        ivRight.visibility = if (showRightIcon) View.VISIBLE else View.GONE
        tvLeftTitle.visibility = if (showLeftTitle) View.VISIBLE else View.GONE
        tvRightTitle.visibility = if (showRightTitle) View.VISIBLE else View.GONE

        ivLeft.setImageResource(leftIconRes)
        ivRight.setImageResource(rightIconRes)

        tvLeftTitle.text = leftTitle
        tvRightTitle.text = rightTitle

        // COMPLEX_UNIT_PX prevents a second scaling. With a scaled density of 2, the 16sp default
        // becomes 32px here and displays as 32px, whereas passing it as sp would make it 64px.
        tvLeftTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize)
        tvRightTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize)

        tvRightTitle.setTextColor(rightTextColor)


    }


}
