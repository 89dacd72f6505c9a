package com.qualevik.shop.viewmodel

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

/**
 * 描述　: 问题反馈
 */
class ReportProblemViewModel : BaseViewModel()
