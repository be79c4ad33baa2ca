/*
 * Serializable puzzle record whose helper methods work out three states from its stored fields:
 * still locked behind credit, created today, and partly finished.
 */
package com.bellelin.arch.model.bean

import java.io.Serializable
import java.text.SimpleDateFormat

data class PuzzleBean(
    var id: Int,
    val monthId: Int,
    val weight: Int,
    val classificationId: Int,
    val collectionId: Int,
    val cover: String,
    val image: String,
    val credit: Int,
    val openType: Int,
    val createTime: String,
    var jType: Int,
    val mysterious: Boolean,
    var isUnlock:Boolean,
    var isCompleted:Boolean,
    var difficulty: Int,
    var progress:Int,
    var progressDate:Long
) : Serializable{
    fun isNeedCredit():Boolean{
        //未解锁，按学分解锁，学分>0
        return  !isUnlock && openType == 0 && credit > 0
    }

    fun isNewJigsaw():Boolean{
        // Compares createTime as a plain string with today's date, formatted yyyy-MM-dd in the
        // default time zone, so a createTime that also carries a time part never matches.
        return createTime == SimpleDateFormat("yyyy-MM-dd").format(System.currentTimeMillis())
    }

    fun isProgressing():Boolean{
        // The range is inclusive: 0 means not started and 100 counts as finished, so both return
        // false.
        return progress in 1..99;
    }
}
