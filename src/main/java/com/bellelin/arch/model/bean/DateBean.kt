/*
 * Holds a calendar entry whose label shows year with completedDay out of days.
 */
package com.bellelin.arch.model.bean

data class DateBean(
    val id: Int,
    val year: String,
    val month: String,
    val days: Int,
    val day: Int = 0,
    var completedDay: Int = 0
) {
    /**
     * Builds the year followed by completedDay/days inside full-width parentheses; only
     * completedDay can change after construction.
     */
    fun getDateStr(): String = "${year}（${completedDay}/${days}）"
}
