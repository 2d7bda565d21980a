/*
 * Plain holder for one crash, where id is the crash time in epoch milliseconds and is also used in
 * the file name.
 */
package com.jl.music.lrh.utils

data class CrashRecord(
    val id: Long,
    val timeText: String,
    val threadName: String,
    val exceptionClass: String,
    val message: String,
    val stackTrace: String,
    val manufacturer: String,
    val model: String,
    val androidRelease: String,
    val sdkInt: Int,
    val appVersionName: String,
    val appVersionCode: Long,
)
