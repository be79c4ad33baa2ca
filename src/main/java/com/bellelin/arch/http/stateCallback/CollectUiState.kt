/*
 * Mutable result holder with success and collection flags, an id defaulting to -1, and error text.
 */
package com.bellelin.arch.http.stateCallback

data class CollectUiState(
    var isSuccess: Boolean = true,
    var isCollection: Boolean = false,
    var id: Int = -1,
    var errorMsg: String = ""
)
