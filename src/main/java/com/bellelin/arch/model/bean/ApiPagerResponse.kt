/*
 * A page of results parsed by Gson, where data also accepts a collegeMaterials key. hasMore
 * compares pageIdx with pageCount, so a page whose index equals the count reports no more.
 */
package com.bellelin.arch.model.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ApiPagerResponse<T>(
    val dataCount: Int,
    val dataSum: Int,
    val pageCount: Int,
    val pageIdx: Int,
    val pageSize: Int,

    @SerializedName(value = "data", alternate = ["collegeMaterials"])
    val data: ArrayList<T>
) : Serializable {
    /**
     * 是否有下一页
     */
    fun hasMore(): Boolean = pageIdx < pageCount

    /**
     * 列表是否为空
     */
    val isEmpty: Boolean
        get() = data.isEmpty()
}
