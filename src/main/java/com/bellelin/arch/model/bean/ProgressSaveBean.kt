/*
 * Ties pid and level to a mutable RecordBean list; the default expression runs per construction,
 * so each instance gets its own empty list.
 */
package com.bellelin.arch.model.bean

data class ProgressSaveBean(
    var pid: Int,
    var level: Int,
    var recordsList: ArrayList<RecordBean> = arrayListOf()
)
