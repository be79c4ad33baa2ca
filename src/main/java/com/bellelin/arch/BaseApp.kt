/*
 * Stores the running Application in a static lateinit Context during onCreate; reading it earlier
 * throws.
 */
package com.bellelin.arch

import android.app.Application
import android.content.Context

/**
 * 基础Application, 持有全局Context
 */
open class BaseApp : Application() {

    companion object {
        lateinit var mContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
    }
}
