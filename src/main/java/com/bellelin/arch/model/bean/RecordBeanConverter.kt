/*
 * Room type converter that stores an ArrayList of RecordBean as one JSON string through GsonUtil
 * and reads it back, using a TypeToken to keep the element type.
 */
package com.bellelin.arch.model.bean

import androidx.room.TypeConverter
import com.google.gson.reflect.TypeToken
import com.bellelin.arch.utils.GsonUtil

class RecordBeanConverter {

    @TypeConverter
    fun stringToObject(json: String): ArrayList<RecordBean> {
        return GsonUtil.gson.fromJson(json, object : TypeToken<ArrayList<RecordBean>>() {}.type)
    }


    @TypeConverter
    fun objectToString(list: ArrayList<RecordBean>): String {
        return GsonUtil.GsonString(list) ?: ""
    }
}
