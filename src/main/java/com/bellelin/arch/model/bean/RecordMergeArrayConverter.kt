/*
 * Room type converter that turns an ArrayList of Int into a JSON array string and back through
 * GsonUtil; a null from GsonString is stored as an empty string.
 */
package com.bellelin.arch.model.bean

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.bellelin.arch.utils.GsonUtil

class RecordMergeArrayConverter {

    @TypeConverter
    fun stringToObject(json: String): ArrayList<Int> {
        return GsonUtil.gson.fromJson(json, object : TypeToken<ArrayList<Int>>() {}.type)
    }

    @TypeConverter
    fun objectToString(list: ArrayList<Int>): String {
        return GsonUtil.GsonString(list) ?: ""
    }
}
