/*
 * Uncaught-exception handler that saves a crash record through CrashReporter and then kills its
 * own process. runCatching makes sure a failed build or write can't stop the exit.
 */
package com.jl.music.lrh.utils

import android.content.Context
import android.os.Process
import kotlin.system.exitProcess

/**
 * 全局未捕获异常处理器
 * 捕获异常后写入文件，并退出进程
 */
class CrashHandler(
    val app: Context,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // 写入本地 crash 日志
        runCatching {
            val record = CrashReporter.buildCrashRecord(app, thread, throwable)
            CrashReporter.saveCrashRecord(app, record)
        }
        // 退出进程
        Process.killProcess(Process.myPid())
        exitProcess(10)
    }
}
