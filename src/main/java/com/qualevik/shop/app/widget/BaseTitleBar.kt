/*
 * A title bar view that inflates its own layout into itself and then styles it from XML
 * attributes: background color, left and right icons, and whether each icon shows. The
 * two-argument constructor delegates to the primary constructor and then runs initView. initView
 * binds the child views, reads the attributes and sets the back area to navigate up.
 * setTitleBarBackGround works only after that binding, because it touches a lateinit view.
 */
package com.qualevik.shop.app.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import com.qualevik.shop.R
import me.hgj.jetpackmvvm.ext.nav

/**
 * 详情: 通用的Title Bar
 * 没有搜索
 */
class BaseTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var clRoot: ConstraintLayout
    private lateinit var flBack: FrameLayout
    private lateinit var ivLeft: ImageView
    private lateinit var ivRight: ImageView

    /**
     * The field defaults match the fallbacks passed to the attribute reads in initView, so an
     * attribute left out of the XML gives the same value.
     */
    private var titleBarBackgroundColor: Int = resources.getColor(R.color.white)
    private var leftIconRes: Int = R.mipmap.ic_back
    private var rightIconRes: Int = R.mipmap.ic_msg
    private var showRightIcon: Boolean = false

    private var showLeftIcon: Boolean = true


    private fun initView(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // Passing this with attachToRoot set to true adds the inflated children to this bar and
        // returns the bar itself, so the lookups below search its new subtree.
        val rootView = inflater.inflate(R.layout.layout_title_bar, this, true)

        clRoot = rootView.findViewById(R.id.cl_root)
        flBack = rootView.findViewById(R.id.fl_back)
        ivLeft = rootView.findViewById(R.id.iv_left)
        ivRight = rootView.findViewById(R.id.iv_right)

        val typeArray = context.obtainStyledAttributes(attrs,R.styleable.BaseTitleBar)

        // 样式属性下标: 0 左图标, 1 显示左图标, 2 右图标, 3 显示右图标, 4 背景色
        titleBarBackgroundColor = typeArray.getColor(R.styleable.BaseTitleBar_tb_titleBackground,resources.getColor(R.color.white))
        showLeftIcon = typeArray.getBoolean(R.styleable.BaseTitleBar_tb_leftIconShow,true)
        showRightIcon = typeArray.getBoolean(R.styleable.BaseTitleBar_tb_rightIconShow,false)
        leftIconRes = typeArray.getResourceId(R.styleable.BaseTitleBar_tb_leftIcon,R.mipmap.ic_back)
        rightIconRes = typeArray.getResourceId(R.styleable.BaseTitleBar_tb_rightIcon,R.mipmap.ic_msg)

        setTitleBarBackGround(titleBarBackgroundColor)

        ivLeft.visibility = if (showLeftIcon) View.VISIBLE else View.GONE
        ivRight.visibility = if (showRightIcon) View.VISIBLE else View.GONE

        ivLeft.setImageResource(leftIconRes)
        ivRight.setImageResource(rightIconRes)
        typeArray.recycle()

        flBack.setOnClickListener {
            view ->run{
                navigateBack(view)
            }
        }
    }



    /**
     * Uses the navigation controller that nav() finds for the tapped view and moves up one
     * destination; the bar itself holds no back-stack state.
     */
    private fun navigateBack(view:View){
        view.nav().navigateUp()
    }

    constructor(context: Context,attrs: AttributeSet?) : this(context,attrs,0) {
        initView(context, attrs)
    }

    fun setTitleBarBackGround(@ColorInt color:Int){
        clRoot.setBackgroundColor(color)
    }

}
