/*
 * Helpers that read facts about the running app from PackageManager, ApplicationInfo,
 * ActivityManager, Looper and the Walle channel reader: install check, app label, package name,
 * channel, version name and code, debug flag, main-thread test and process name. Most wrap the
 * system call in a try and return a fallback such as an empty string, 0, false or null instead of
 * throwing. The functions declared as extensions on Any are members of this object, so callers
 * need AppUtils in scope as a dispatch receiver, for example inside with(AppUtils).
 */
package com.bellelin.arch.utils

import android.app.ActivityManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import android.os.Process
import android.text.TextUtils

import com.bellelin.arch.BaseApp

import com.meituan.android.walle.WalleChannelReader

object AppUtils {

    /**
     * 判断APK包是否已安装
     */
    fun checkApkExist(context: Context, packageName: String?): Boolean {
        // A null or empty name returns false before the lookup, so the !! below never sees null.
        if (TextUtils.isEmpty(packageName)) return false
        return try {
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data. Only whether info comes back matters; an unknown name throws
            // NameNotFoundException, which maps to false.
            context.packageManager.getApplicationInfo(packageName!!, PackageManager.GET_UNINSTALLED_PACKAGES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * 获取应用名称
     */
    fun getAppName(context: Context): String {
        return try {
            // getApplicationLabel returns a CharSequence; when it is not a String the cast throws,
            // and the catch logs the failure and returns an empty string.
            context.packageManager.getApplicationLabel(context.applicationInfo) as String
        } catch (e: Throwable) {
            e.printStackTrace()
            "获取应用名称失败".loge("LogUtil")
            ""
        }
    }

    /**
     * 获取包名
     */
    fun getAppPackageName(): String {
        return try {
            //包名
            BaseApp.mContext.packageName
        } catch (e: Exception) {
            e.printStackTrace()
            "pkg_unknown"
        }
    }

    /**
     * 获取渠道
     */
    fun Any.getChannel(context: Context): String? {
        // A null result from the reader falls back to "dev". It is called twice: once for the test
        // and once for the returned value.
        return if (WalleChannelReader.getChannel(context) == null) {
            "dev"
        } else WalleChannelReader.getChannel(context) ?: ""
    }

    fun getChannelName(ctx: Context?) :String?{
        // Returns null for a null context, and also when the lookup fails or the
        // BaiduMobAd_CHANNEL meta-data entry is absent. Unlike getChannel, this reads the manifest
        // meta-data rather than the Walle channel.
        if (ctx == null) {
            return null
        }
        var channelName: String? = null
        try {
            val packageManager = ctx.packageManager
            if (packageManager != null) {
                val applicationInfo: ApplicationInfo =
                    packageManager.getApplicationInfo(ctx.packageName, PackageManager.GET_META_DATA)
                val metaData = applicationInfo.metaData
                if (metaData != null) {
                    // An absent key gives null.
                    channelName = metaData.get("BaiduMobAd_CHANNEL")?.toString()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return channelName
    }
    /**
     * 获取包名版本
     */
    fun Any.getPackageVersion(context: Context): String? {
        return try {
            val packageName: String = context.packageName
            // Flags 0 asks for no extra package details, only the basic fields such as
            // versionName.
            val pi = context.packageManager.getPackageInfo(packageName, 0)
            // versionName can be null. Then !! throws, and the catch turns that into "".
            pi.versionName!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * 返回版本号名称
     */
    fun getVerName(context: Context): String {
        var verName = ""
        // Only NameNotFoundException is caught here. A null versionName becomes an empty string
        // instead of throwing, unlike getPackageVersion.
        try {
            verName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return verName
    }


    fun Any.getVersionCode(context: Context): Long {
        return try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists from API 28 and holds versionCodeMajor in the high 32 bits
            // and versionCode in the low ones. So versionCode 42 with no major gives 42L, and
            // older devices widen the int versionCode to the same 42L.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                packageInfo.longVersionCode
            } else {
                packageInfo.versionCode.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            0L
        }
    }

    /**
     * 获取应用程序版本
     */
    fun Any.getVersionName(context: Context): String {
        val versionName: String = try {
            val packageManager: PackageManager = context.packageManager
            val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.versionName!!
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
        // A failed lookup still returns the prefix alone, "版本 V"; version 1.2.0 gives "版本 V1.2.0".
        return "版本 V" + versionName
    }

    /**
     * 检测是否是debug环境
     */
    fun isApkInDebug(context: Context): Boolean {
        return try {
            val info: ApplicationInfo = context.applicationInfo
            (info.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
        } catch (e: Exception) {
            false
        }
    }


    /**
     * 是否是主线程
     */
    fun Any.isMainThread(): Boolean {
        // Compares the main looper's thread with the calling thread, so the result is true only
        // for code running on the UI thread.
        return Looper.getMainLooper().thread == Thread.currentThread()
    }

    /**
     * 获取当前进程名称。可以通过进程名称区分不同的进程
     */
    fun getProcessName(context: Context): String {
        val pid = Process.myPid()
        val am: ActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Scans this app's running processes for the entry with the current pid; if none matches,
        // the result is an empty string.
        for (process in am.runningAppProcesses) {
            if (process.pid == pid) {
                return process.processName
            }
        }
        return ""
    }
    /**
     * 获取App版本号
     */
    fun getVersionCode(mContext: Context): Int {
        // Reads the int versionCode, so unlike the Long extension of the same name it ignores
        // versionCodeMajor; a failed lookup leaves 0.
        var versionCode = 0
        try {
            //获取软件版本号，对应AndroidManifest.xml下android:versionCode
            versionCode = mContext.packageManager.getPackageInfo(mContext.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return versionCode
    }
}
