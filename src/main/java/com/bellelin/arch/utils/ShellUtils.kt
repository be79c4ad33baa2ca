/*
 * Runs a shell command through Runtime.exec and scans its standard output line by line for a
 * filter string.
 */
package com.bellelin.arch.utils

import java.io.BufferedReader
import java.io.InputStreamReader

object ShellUtils {

    /**
     * 执行命令并且输出结果
     */
    private fun callCmd(cmd: String, filter: String): String {
        var result = ""
        var line = ""
        try {
            val proc = Runtime.getRuntime().exec(cmd) // Linux命令
            val `is` = InputStreamReader(proc.inputStream)// 实例化输入流
            val br = BufferedReader(`is`) // 放入缓冲流里
            // Stops at the first line containing filter and returns that line. Earlier lines are
            // joined into result, which is returned only if reading throws.
            while (br.readLine().also { line = it } != null && !line.contains(filter)) {
                result += line
            }
        } catch (e: Exception) {
            e.printStackTrace()
            line = result
        }
        return line
    }
}
