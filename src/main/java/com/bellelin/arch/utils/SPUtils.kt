/*
 * Wraps one private SharedPreferences file behind typed getters and setters, with the file name
 * built from the last segment of the package name plus "_app". init must run before any other
 * member, because sp is lateinit and every accessor reads or edits it. Some setters save with
 * apply, which writes in the background, and others with commit, which writes synchronously.
 * Getters return fixed defaults for missing keys, and an EventBean is stored as a JSON string
 * through GsonUtil.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.content.SharedPreferences
import com.bellelin.arch.model.bean.EventBean

object SPUtils {
    /**
     * Reading this before init throws UninitializedPropertyAccessException.
     */
    lateinit var sp: SharedPreferences

    var gameTime: Long = 0
    var coinTips = 0
    val TAG = "--------SPUtils--------"
    var isAudit = true

    fun init(ctx: Context) {
        // For example, package "com.example.game" gives the file name "game_app".
        val prefName = ctx.packageName.substring(ctx.packageName.lastIndexOf(".") + 1, ctx.packageName.length) + "_app"
        sp = ctx.getSharedPreferences(prefName, Context.MODE_PRIVATE)
        logi(prefName, TAG)
    }

    fun isFirst(value: Boolean) {
        sp.edit().putBoolean("isFirst", value).apply()
    }

    fun putSwitchInfo() {
        sp.edit().putBoolean("soundEffect", true).putBoolean("music", true).putBoolean("rotate", true).apply()
    }

    /**
     * Treats the stored string as a running concatenation of values. If value already occurs as a
     * substring it returns true, otherwise it appends value and returns false; for example, "12"
     * is found inside a stored "312".
     */
    fun hasRepeatParams(key: String, value: String): Boolean {
        val target = sp.getString(key, "") ?: ""
        if (target.contains(value)){
            return true
        }else{
            sp.edit().putString(key, sp.getString(key, "") + value).commit()
            return false
        }
    }

    fun putNoRepeatParams(key:String,value:String){
        sp.edit().putString(key, sp.getString(key, "") + value).commit()
    }

    /**
     * Only for key "firstEvent" does it return false without writing, when the stored value
     * already contains value. Every other call overwrites and returns true.
     */
    fun putStringParams(key: String, value: String):Boolean {
        if (key == "firstEvent") {
            if (getStringParams(key).contains(value)) {
                return false
            }else {
                sp.edit().putString(key, value).commit()
            }
        } else {
            sp.edit().putString(key, value).commit()
        }
        return true
    }

    fun putIntParams(key: String, value: Int) {
        sp.edit().putInt(key, value).commit()
    }

    fun putBooleanParams(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    /**
     * Reads true until isFirst(false) has been stored.
     */
    fun isFirst(): Boolean = sp.getBoolean("isFirst", true)
    fun getStringParams(key: String): String = "${sp.getString(key, "")}"
    fun getIntParams(key: String): Int = sp.getInt(key, 0)
    fun getBooleanParams(key: String): Boolean = sp.getBoolean(key, false)

    fun putEventBean(eventBean: EventBean) {
        sp.edit().putString("eventBean", GsonUtil.GsonString(eventBean)).apply()
    }

    fun getEventBean(): EventBean {
        val string = sp.getString("eventBean", "")
        // A missing or empty value yields a new EventBean instead of being parsed.
        if (string.isNullOrEmpty() || string == "") {
            return EventBean()
        }
        return GsonUtil.gson.fromJson(string, EventBean::class.java)
    }
}
