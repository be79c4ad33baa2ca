/*
 * Serializable category record holding an id, a title and a cover.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable

data class PuzzleCategoryBean(
    val id: Int,
    val title: String,
    val cover: String
) : Serializable
