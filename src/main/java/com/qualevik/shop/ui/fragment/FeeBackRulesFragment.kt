/*
 * Shows the static feedback-rules layout; initView binds nothing and never uses the view model.
 */
package com.qualevik.shop.ui.fragment

import android.os.Bundle
import com.qualevik.shop.R
import com.qualevik.shop.app.base.BaseFragment
import com.qualevik.shop.databinding.FragmentFeedbackRulesBinding
import com.qualevik.shop.viewmodel.PlatoonViewModel

class FeeBackRulesFragment : BaseFragment<PlatoonViewModel, FragmentFeedbackRulesBinding>() {
    override fun layoutId(): Int {
        return R.layout.fragment_feedback_rules;
    }

    override fun initView(savedInstanceState: Bundle?) {
    }
}
