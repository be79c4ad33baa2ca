/*
 * Shares one Gson instance; GsonString turns any value into JSON, and a null value into the text
 * null.
 */
package com.bellelin.arch.utils

import com.google.gson.Gson

object GsonUtil {
    val gson = Gson()

    /** 转成json */
    fun GsonString(o: Any?): String? = gson.toJson(o)
}
