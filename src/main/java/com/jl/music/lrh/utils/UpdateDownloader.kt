/*
 * Downloads an update APK on whichever thread runs it, writing to cacheDir/update through a
 * temporary file. Progress, error and success callbacks are always posted to the main thread
 * through ApkUtils.mainHandler. After a complete download the APK is also copied to public
 * Downloads, and then successCallback receives the cache file.
 */
package com.jl.music.lrh.utils

import android.content.Context
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

class UpdateDownloader(
    val context: Context,
    val fileName: String,
    val url: String,
    val fallbackLength: Long,
    val errorCallback: (String) -> Unit,
    val progressCallback: (Int) -> Unit,
    val successCallback: (File) -> Unit,
) : Runnable {
    override fun run() {
        var conn: HttpURLConnection? = null
        try {
            val dir = File(context.cacheDir, "update")
            dir.mkdirs()
            val tmp = File(dir, "$fileName.tmp")
            val out = File(dir, fileName)
            // Clearing both files first means a leftover from an earlier attempt is never taken
            // for this download.
            if (tmp.exists()) tmp.delete()
            if (out.exists()) out.delete()

            conn = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "GET"
                instanceFollowRedirects = true
                connectTimeout = 30_000
                readTimeout = 30_000
                setRequestProperty("User-Agent", System.getProperty("http.agent") ?: "Android")
                setRequestProperty("Accept", "*/*")
            }
            val code = conn.responseCode
            if (code != HttpURLConnection.HTTP_OK) {
                ApkUtils.mainHandler.value.post { errorCallback("下载失败($code)") }
                return
            }
            // A missing or zero Content-Length falls back to fallbackLength. If that is also 0 or
            // less, no percentages are posted until the final 100.
            val total = conn.contentLengthLong.takeIf { it > 0 } ?: fallbackLength
            var read = 0L
            var lastPct = -1
            conn.inputStream.use { input ->
                tmp.outputStream().use { outStream ->
                    val buf = ByteArray(DEFAULT_BUFFER_SIZE)
                    while (true) {
                        val n = input.read(buf)
                        if (n == -1) break
                        outStream.write(buf, 0, n)
                        read += n
                        if (total > 0) {
                            // For example, 500 of 2000 bytes gives 25. coerceIn caps the value at
                            // 100 when the fallback length is smaller than the real body.
                            val pct = ((read * 100L) / total).toInt().coerceIn(0, 100)
                            // Percentages never decrease, so the loop posts at most 101 updates
                            // however many buffers are read.
                            if (pct != lastPct) {
                                lastPct = pct
                                ApkUtils.mainHandler.value.post { progressCallback(pct) }
                            }
                        }
                        outStream.flush()
                    }
                }
            }
            // renameTo can fail, so the copy-and-delete fallback still leaves the finished file at
            // out.
            if (!tmp.renameTo(out)) {
                tmp.copyTo(out, overwrite = true)
                tmp.delete()
            }
            ApkUtils.mainHandler.value.post { progressCallback(100) }
            ApkUtils.saveApkToDownloads(context, out, fileName)
            ApkUtils.mainHandler.value.post { successCallback(out) }
        } catch (e: Exception) {
            e.printStackTrace()
            ApkUtils.mainHandler.value.post { errorCallback("下载失败") }
        } finally {
            conn?.disconnect()
        }
    }
}
