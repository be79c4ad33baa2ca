/*
 * Serializable collection record; its count, unlock flag and completion fields can change, while
 * id, title, credit and cover stay fixed.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class PuzzleCollectionsBean(
    val id: Int,
    val title: String,
    val credit: Int,
    val cover: String,
    var count:Int,
    var isUnlock:Boolean,
    var completedNum:Int,
    var completedIds:String
) : Serializable
