/*
 * Serializable puzzle record with cover and image strings, difficulty, progress and a completion
 * flag defaulting to false.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class MonthPuzzleBean(
    var id: Int,
    val cover: String,
    val image: String,
    val imageDate: String,
    var isCompleted: Boolean = false,
    var difficulty: Int,
    var progress: Int
) : Serializable
