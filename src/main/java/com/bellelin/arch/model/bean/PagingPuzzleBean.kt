/*
 * Puzzle record with cover, image, credit and type codes, plus mutable unlock, completion,
 * difficulty, progress and a Long progressDate; unlike MonthPuzzleBean it is not Serializable.
 */
package com.bellelin.arch.model.bean

data class PagingPuzzleBean(
    var id: Int,
    val cover: String,
    val image: String,
    val credit: Int,
    val openType: Int,
    val jType: Int,
    var isUnlock: Boolean,
    var isCompleted: Boolean,
    var difficulty: Int,
    var progress: Int,
    var progressDate: Long

)
