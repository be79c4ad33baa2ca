/*
 * Groups one today entry with a list of DateBean entries; mid defaults to 0.
 */
package com.bellelin.arch.model.bean

data class MonthBean(
    val mid: Int = 0,
    val today: DateBean,
    val month: List<DateBean>

)
