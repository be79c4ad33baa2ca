package com.bellelin.arch.http.stateCallback

/**
 * 列表数据状态
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val isLastPage: Boolean = false,
    val isLoadMore: Boolean = false,
    val isAddData: Boolean = false,
    val listData: ArrayList<T> = arrayListOf()
)
