/*
 * Generic response envelope parsed by Gson, where message and data accept alternate JSON keys and
 * the accessors expose them under response-prefixed names.
 */
package com.bellelin.arch.model.bean

import com.google.gson.annotations.SerializedName

/**
 * 通用返回参数
 */
data class ApiResponse<T>(
    val code: Int,
    @SerializedName(value = "errMsg", alternate = ["content", "message"])
    val message: String,
    @SerializedName(value = "data", alternate = ["video"])
    val data: T,
) {
    val responseData: T? get() = data
    val responseCode: Int get() = code
    val responseMsg: String get() = message
    val isSuccess: Boolean
        get() {
            // Both 0 and 200 count as success, and any other code fails.
            return code == 0 || code == 200
        }
}
