/*
 * Error and info logging under a default tag.
 */
package com.bellelin.arch.utils

import android.util.Log

private const val DEF_TAG = "jigsaw"

fun loge(message: String, tag: String = DEF_TAG) {
    Log.e(tag, message)
}

fun logi(message: String, tag: String = DEF_TAG) {
    Log.i(tag, message)
}

/**
 * Renamed for the JVM, because both loge forms compile to loge(String, String).
 */
@JvmName("logeText")
fun String.loge(tag: String = DEF_TAG) = loge(this, tag)

@JvmName("logiText")
fun String.logi(tag: String = DEF_TAG) = logi(this, tag)
