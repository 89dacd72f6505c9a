/*
 * Glue between list screens and LoadSir: initLoadService wraps a view in state views, showLoading
 * switches back to the loading view, and handleListData routes each page result to the adapter,
 * the state views and the refresh layout.
 */
package com.qualevik.shop.app.ext

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.kingja.loadsir.core.LoadService
import com.kingja.loadsir.core.LoadSir
import com.qualevik.shop.app.loadcallback.EmptyCallback
import com.qualevik.shop.app.loadcallback.ErrorCallback
import com.qualevik.shop.app.loadcallback.LoadingCallback
import com.qualevik.shop.app.util.showToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import state.ListDataUiState

/** Puts [view] under LoadSir's state views, loading first; a tap on a state view calls [onRetry]. */
fun initLoadService(view: View, onRetry: () -> Unit): LoadService<Any> =
    LoadSir.getDefault().register(view) { onRetry() }

fun showLoading(loadService: LoadService<*>) = loadService.showCallback(LoadingCallback::class.java)

/**
 * Shows one page of a list: a first page replaces the items (or shows the empty view), a later one
 * adds to them; a failed first page shows the error view, and every failure its message.
 */
fun <T> handleListData(
    data: ListDataUiState<T>, adapter: BaseQuickAdapter<T, *>, loadService: LoadService<*>,
    refreshLayout: SmartRefreshLayout
) {
    // Ends the pull-to-refresh animation whatever the result.
    refreshLayout.finishRefresh()
    if (data.isSuccess) {
        when {
            // Checked before isRefresh, so an empty first page shows the empty view and leaves the
            // adapter's items untouched.
            data.isFirstEmpty -> loadService.showCallback(EmptyCallback::class.java)
            data.isRefresh -> adapter.setList(data.listData).also { loadService.showSuccess() }
            else -> adapter.addData(data.listData).also { loadService.showSuccess() }
        }
        if (data.hasMore) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
    } else {
        // A failed refresh covers the list with the error view; a failed later page keeps the list
        // and marks load-more as failed.
        if (data.isRefresh) loadService.showCallback(ErrorCallback::class.java) else refreshLayout.finishLoadMore(false)
        showToast(data.errMessage)
    }
}
