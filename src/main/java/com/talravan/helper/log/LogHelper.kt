/*
 * Captures the calling file and method name from a fresh stack trace into two shared fields before
 * each d or e call. The output step is empty, so filling those fields is the only effect.
 */
package com.talravan.helper.log

import android.util.Log

object LogHelper {
    var className: String? = null
    var methodName: String? = null

    /**
     * Level 2 picks index 1, the frame one above the method that created the Throwable. A level
     * below 2, or a trace shorter than the level, fills both fields with the fallback text.
     */
    fun getMethodNames(sElements: Array<StackTraceElement>, level: Int = 2) {
        if (level > 1 && sElements.size >= level) {
            val targetElement = sElements[level - 1]
            className = "Class:(${targetElement.fileName})"
            methodName = "Method:(${targetElement.methodName})"
        } else {
            className = "Class:(Not found, Invalid level or insufficient stack trace elements, check LogHelper.kt)"
            methodName = "Method:(Not found, Invalid level or insufficient stack trace elements, check LogHelper.kt)"
        }
    }

    fun d(tag: String?, msg: Any?) {
        val sElements = Throwable().stackTrace
        getMethodNames(sElements)
        log(Log::d, tag, msg)
    }

    fun e(tag: String? = null, msg: Any? = null, level: Int = 2) {
        val sElements = Throwable().stackTrace
        getMethodNames(sElements, level)
        log(Log::e, tag, msg)
    }

    // Log output is disabled; this is a no-op.
    fun log(logMethod: (String?, String) -> Unit, tag: String?, msg: Any?) {}
}
