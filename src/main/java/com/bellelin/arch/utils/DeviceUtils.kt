/*
 * Reads device facts from Build, with empty strings for null fields, and checks the network
 * through BaseApp's stored Context.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import com.bellelin.arch.BaseApp

fun Any.getDeviceBrand(): String = Build.BRAND ?: ""

fun Any.getDeviceModel(): String = Build.MODEL ?: ""

fun Any.getDeviceOS(): String = "Android"

fun Any.getDeviceOSVersion(): String = Build.VERSION.RELEASE ?: ""

/**
 * 网络是否可用
 */
fun isNetworkConnected(): Boolean {
    val connectivityManager =
        BaseApp.mContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // No active network gives false; BaseApp.onCreate must have run first.
    return connectivityManager.activeNetworkInfo?.isAvailable ?: false
}
