// Stand-in for JetpackMvvm (me.hgj.jetpackmvvm, not served): the ViewModels' request helpers and
// the fragments' parseState. The block runs on the IO dispatcher; its result, or the failure as an
// AppException, is handed on on the main thread.
package me.hgj.jetpackmvvm.ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import me.hgj.jetpackmvvm.base.fragment.BaseVmDbFragment
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.network.AppException
import me.hgj.jetpackmvvm.network.BaseResponse
import me.hgj.jetpackmvvm.state.ResultState
import retrofit2.HttpException

private const val LOADING = "请求网络中..."

/** Posts Loading (when isShowDialog), then Success with the data when isSucces(), else Error. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = launchState({ block().checked() }, resultState, isShowDialog, loadingMessage)

/** Calls success with the data when isSucces(), else error. */
fun <T> BaseViewModel.request(
    block: suspend () -> BaseResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = launchCallbacks({ block().checked() }, success, error, isShowDialog, loadingMessage)

/** As request, with the block's whole result as the data, unchecked. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = launchState(block, resultState, isShowDialog, loadingMessage)

/** As request, with the block's whole result handed to success, unchecked. */
fun <T> BaseViewModel.requestNoCheck(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {},
    isShowDialog: Boolean = false,
    loadingMessage: String = LOADING
): Job = launchCallbacks(block, success, error, isShowDialog, loadingMessage)

/** Shows the loading on Loading and dismisses it on Success/Error, calling onSuccess/onError. */
fun <T> BaseVmDbFragment<*, *>.parseState(
    resultState: ResultState<T>,
    onSuccess: (T) -> Unit,
    onError: (AppException) -> Unit
) {
    when (resultState) {
        is ResultState.Loading -> showLoading(resultState.loadingMessage)
        is ResultState.Success -> {
            dismissLoading()
            onSuccess(resultState.data)
        }
        is ResultState.Error -> {
            dismissLoading()
            onError(resultState.error)
        }
    }
}

private fun <T> BaseResponse<T>.checked(): T =
    if (isSucces()) getResponseData()
    else throw AppException(errCode = getResponseCode(), errorMsg = getResponseMsg())

private fun <T> BaseViewModel.launchState(
    block: suspend () -> T,
    resultState: MutableLiveData<ResultState<T>>,
    isShowDialog: Boolean,
    loadingMessage: String
) = viewModelScope.launch {
    if (isShowDialog) resultState.value = ResultState.Loading(loadingMessage)
    resultState.value = runRequest(block).fold({ ResultState.Success(it) }, { ResultState.Error(it as AppException) })
}

private fun <T> BaseViewModel.launchCallbacks(
    block: suspend () -> T,
    success: (T) -> Unit,
    error: (AppException) -> Unit,
    isShowDialog: Boolean,
    loadingMessage: String
) = viewModelScope.launch {
    if (isShowDialog) loadingChange.showDialog.value = loadingMessage
    val result = runRequest(block)
    if (isShowDialog) loadingChange.dismissDialog.value = true
    result.fold(success) { error(it as AppException) }
}

/** The block's result off the main thread; any failure becomes an AppException. */
private suspend fun <T> runRequest(block: suspend () -> T): Result<T> =
    try {
        Result.success(withContext(Dispatchers.IO) { block() })
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(
            when (e) {
                is AppException -> e
                is HttpException -> AppException(e.code(), e.message(), e)
                else -> AppException(-1, e.message ?: e.toString(), e)
            }
        )
    }
