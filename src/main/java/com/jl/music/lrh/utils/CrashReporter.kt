/*
 * Turns a thrown exception into a CrashRecord and persists it as one JSON file per crash.
 * buildCrashRecord gathers the stack trace, the device fields and the app version. saveCrashRecord
 * then writes the record and prunes older files, throwing on failure rather than swallowing it.
 */
package com.jl.music.lrh.utils

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import org.json.JSONException
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CrashReporter {
    /**
     * SimpleDateFormat is not thread-safe, and crashes can arrive on any thread, so each thread
     * gets its own instance.
     */
    val dateFormat: ThreadLocal<SimpleDateFormat> = object : ThreadLocal<SimpleDateFormat>() {
        override fun initialValue(): SimpleDateFormat {
            return SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        }
    }

    fun buildCrashRecord(context: Context, thread: Thread, throwable: Throwable): CrashRecord {
        val writer = StringWriter()
        throwable.printStackTrace(PrintWriter(writer))
        val stack = writer.toString().trimEnd()

        // A missing package entry yields version name "?" and version code 0 instead of failing
        // the crash report.
        val packageInfo = try {
            context.packageManager.getPackageInfo(context.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        val versionName = packageInfo?.versionName ?: "?"
        // longVersionCode exists only from API 28; older devices widen the int versionCode
        // instead.
        val versionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            packageInfo?.longVersionCode ?: 0L
        } else {
            @Suppress("DEPRECATION")
            packageInfo?.versionCode?.toLong() ?: 0L
        }

        // One timestamp feeds both id and timeText, so the file name and the displayed time always
        // agree.
        val now = System.currentTimeMillis()
        val timeText = dateFormat.get()!!.format(Date(now))
        return CrashRecord(
            id = now,
            timeText = timeText,
            threadName = thread.name,
            exceptionClass = throwable::class.java.name,
            message = throwable.message ?: "",
            stackTrace = stack,
            manufacturer = Build.MANUFACTURER,
            model = Build.MODEL,
            androidRelease = Build.VERSION.RELEASE,
            sdkInt = Build.VERSION.SDK_INT,
            appVersionName = versionName,
            appVersionCode = versionCode,
        )
    }

    /**
     * IO and JSON failures reach the caller; CrashHandler absorbs them with runCatching.
     */
    @Throws(IOException::class, JSONException::class)
    fun saveCrashRecord(context: Context, record: CrashRecord) {
        // 1) 写入 JSON 文件到内部存储 filesDir/crashes/ 目录
        val dir = File(context.applicationContext.filesDir, "crashes")
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "crash_${record.id}.json")
        val obj = JSONObject().apply {
            put("id", record.id)
            put("timeText", record.timeText)
            put("threadName", record.threadName)
            put("exceptionClass", record.exceptionClass)
            put("message", record.message)
            put("stackTrace", record.stackTrace)
            put("manufacturer", record.manufacturer)
            put("model", record.model)
            put("androidRelease", record.androidRelease)
            put("sdkInt", record.sdkInt)
            put("appVersionName", record.appVersionName)
            put("appVersionCode", record.appVersionCode)
        }
        file.writeText(obj.toString())

        // 2) 清理旧 crash 文件：保留最近 50 个
        val crashDir = File(context.applicationContext.filesDir, "crashes")
        if (!crashDir.exists()) crashDir.mkdirs()
        val files = crashDir.listFiles(CrashFileFilter())
        val maxKeep = 50
        if (files != null) {
            // Names are crash_<millis>.json, so descending name order is newest first as long as
            // the ids have equal digit counts. Everything past the 50th file is deleted; for
            // example, with 53 files the 3 oldest go.
            files
                .sortedByDescending { it.name }
                .drop(maxKeep)
                .forEach { it.delete() }
        }
    }
}
