/*
 * Clears and measures the app's internal and external cache directories. clearAllCache deletes
 * them recursively, getTotalCacheSize adds up file lengths in both, and getFormatSize turns the
 * byte total into a two-decimal string in K, M, GB or TB. The external cache is only touched while
 * external storage is mounted.
 */
package com.bellelin.arch.utils

import android.content.Context
import android.os.Environment

import java.io.File
import java.math.BigDecimal

fun clearAllCache(context: Context) {
    deleteDir(context.cacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        deleteDir(context.externalCacheDir)
    }
}

/**
 * Deletes children depth first and stops at the first failure, returning false and leaving the
 * remaining files. The directory itself is deleted last, and a null dir counts as success.
 */
private fun deleteDir(dir: File?): Boolean {
    if (dir != null && dir.isDirectory) {
        val children = dir.list() ?: arrayOf()
        for (i in children.indices) {
            val success = deleteDir(File(dir, children[i]))
            if (!success) {
                return false
            }
        }
    }
    return dir?.delete() ?: true
}

@Throws(Exception::class)
fun getTotalCacheSize(context: Context): String {
    var cacheSize = getFolderSize(context.cacheDir)
    if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
        cacheSize += getFolderSize(context.externalCacheDir)
    }
    return getFormatSize(cacheSize.toDouble())
}

@Throws(Exception::class)
fun getFolderSize(file: File?): Long {
    var size: Long = 0
    try {
        // A null file, or a non-directory whose listFiles gives null, throws here; the catch
        // returns whatever size was summed so far, which is 0 in those cases.
        file!!.listFiles().apply {
            for (i in this.indices) {
                size = if (this[i].isDirectory) {
                    size + getFolderSize(this[i])
                } else {
                    size + this[i].length()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return size
}

fun getFormatSize(size: Double): String {
    // Each step divides by 1024 and rounds half up to two places. For example, 1536 bytes gives
    // 1.5 KB, shown as 1.50K, and anything under 1024 bytes shows as 0K.
    val kiloByte = size / 1024
    if (kiloByte < 1) {
        return "0K"
    }
    val megaByte = kiloByte / 1024
    if (megaByte < 1) {
        val result1 = BigDecimal(kiloByte.toString())
        return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "K"
    }
    val gigaByte = megaByte / 1024
    if (gigaByte < 1) {
        val result2 = BigDecimal(megaByte.toString())
        return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "M"
    }
    val teraBytes = gigaByte / 1024
    return if (teraBytes < 1) {
        val result3 = BigDecimal(gigaByte.toString())
        result3.setScale(2, BigDecimal.ROUND_HALF_UP)
            .toPlainString() + "GB"
    } else {
        // This branch builds the BigDecimal from the double itself, while the others go through
        // its string form; all of them round to two places.
        val result4 = BigDecimal(teraBytes)
        result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB"
    }
}
