/*
 * Hands a downloaded APK to the system installer and keeps a copy in a public Downloads subfolder.
 * saveApkToDownloads uses MediaStore on Android 10 and later and a plain file copy before that,
 * and it swallows every exception. mainHandler is shared with UpdateDownloader to post callbacks
 * onto the main thread.
 */
package com.jl.music.lrh.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

object ApkUtils {
    /**
     * Created on first use and bound to the main looper, so anything posted to it runs on the UI
     * thread.
     */
    val mainHandler: Lazy<Handler> = lazy { Handler(Looper.getMainLooper()) }

    fun installApk(context: Context, apk: File) {
        // The authority must name a FileProvider declared as the package name plus ".fileprovider"
        // that covers this file's path, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", apk)
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/vnd.android.package-archive")
            // Lets a non-Activity context start the installer, and the read grant lets the
            // installer open the content URI.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        context.startActivity(intent)
    }

    fun saveApkToDownloads(context: Context, file: File, fileName: String) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver = context.contentResolver
                val values = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                    put(MediaStore.MediaColumns.MIME_TYPE, "application/vnd.android.package-archive")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/嘉陵音乐")
                    // While pending, other apps can't see the entry; the flag is cleared below
                    // once the copy is done.
                    put(MediaStore.MediaColumns.IS_PENDING, 1)
                }
                val uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    resolver.openOutputStream(uri)?.use { out ->
                        file.inputStream().use { input ->
                            input.copyTo(out)
                        }
                    }
                    val update = ContentValues().apply {
                        put(MediaStore.MediaColumns.IS_PENDING, 0)
                    }
                    resolver.update(uri, update, null, null)
                }
            } else {
                @Suppress("DEPRECATION")
                val dir = File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                    "嘉陵音乐"
                )
                // Gives up silently when the folder can't be created; an existing file with the
                // same name is overwritten.
                if (!dir.exists() && !dir.mkdirs()) return
                file.copyTo(File(dir, fileName), overwrite = true)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
