/*
 * Wraps any throwable as an AppException; the message falls back to the class name.
 */
package com.bellelin.arch.data

/**
 * 统一异常处理
 */
object ExceptionHandle {
    fun handleException(e: Throwable?): AppException =
        AppException(e?.message ?: e?.javaClass?.simpleName ?: "")
}
