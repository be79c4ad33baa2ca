/*
 * Carries a UI result: a success flag, optional data and an error message.
 */
package com.bellelin.arch.http.stateCallback

data class UpdateUiState<T>(
	var isSuccess: Boolean = true,
	var data: T? = null,
	var errorMsg: String = ""
)
