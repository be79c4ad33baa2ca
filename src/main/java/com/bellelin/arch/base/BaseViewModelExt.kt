package com.bellelin.arch.base

import androidx.lifecycle.viewModelScope
import com.bellelin.arch.data.AppException
import com.bellelin.arch.data.ExceptionHandle
import com.bellelin.arch.model.bean.ApiResponse
import com.bellelin.arch.utils.loge
import kotlinx.coroutines.launch

/**
 * 网络请求: success gets the unwrapped data of a successful response; a failing code or a thrown
 * exception goes to error as an AppException.
 */
fun <T> BaseViewModel.request(
    block: suspend () -> ApiResponse<T>,
    success: (T) -> Unit,
    error: (AppException) -> Unit = {}
) = myLaunch(block, success, error)

fun <T> BaseViewModel.myLaunch(
    resFun: suspend () -> ApiResponse<T>,
    requestSuccess: (T) -> Unit,
    requestFail: (AppException) -> Unit = {}
) = viewModelScope.launch {
    runCatching { resFun() }.onSuccess {
        val data = it.data
        if (it.isSuccess && data != null) requestSuccess(data) else requestFail(AppException(it.message))
    }.onFailure {
        loge(it.message ?: "网络请求异常")
        requestFail(ExceptionHandle.handleException(it))
    }
}
