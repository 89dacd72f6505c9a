/*
 * Shows the mall tab as a list built in code: a default-type row followed by two goods sections,
 * each with a title, a subtitle and two fixed items.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.databinding.FragmentMallBinding
import com.qualevik.shop.ui.adapter.Goods
import com.qualevik.shop.ui.adapter.MallAdapter
import com.qualevik.shop.ui.adapter.MallItem
import com.qualevik.shop.ui.adapter.MallMid
import com.qualevik.shop.viewmodel.MallViewModel

class MallFragment : BaseFragment<MallViewModel, FragmentMallBinding>() {

    /**
     * Created once per fragment instance, so a rebuilt view gets the same adapter.
     */
    private val mallAdapter: MallAdapter by lazy { MallAdapter() }

    override fun layoutId(): Int = R.layout.fragment_mall

    override fun initView(savedInstanceState: Bundle?) {

        initStatusBar(mDatabind.rlTop, true, R.color.dark_orange)

        mDatabind.rvMall.adapter = mallAdapter
    }

    override fun initData() {
        super.initData()

        // Goods, prices and titles are fixed here; nothing is loaded from the view model or the
        // network.
        val tea = MallMid(
            title = "礼品推荐",
            subTitle = "回馈兑换",
            mutableListOf(
                Goods(icon = R.mipmap.goods_tea, price = 89.00, desTitle = "云南经典普洱茶"),
                Goods(icon = R.mipmap.goods_win, price = 89.00, desTitle = "五粮液礼品套装")
            )
        )
        val health = MallMid(
            title = "商城好物",
            subTitle = "更多",
            mutableListOf(
                Goods(icon = R.mipmap.goods_water, price = 89.00, desTitle = "欧莱神仙水套装"),
                Goods(icon = R.mipmap.goods_health, price = 89.00, desTitle = "澳洲进口保健品")
            )
        )

        // Rows appear in list order, with the default-type row without midInfo first and then the
        // two sections; setNewInstance replaces whatever list the adapter held before.
        mallAdapter.setNewInstance(
            mutableListOf(
                MallItem(type = MallItem.TYPE_DEFAULT),
                MallItem(midInfo = tea, type = MallItem.TYPE_GOODS),
                MallItem(midInfo = health, type = MallItem.TYPE_GOODS),
            )
        )
    }
}
