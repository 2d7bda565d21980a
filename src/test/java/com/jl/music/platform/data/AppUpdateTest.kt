package com.jl.music.platform.data

import android.app.Application
import android.content.Context
import android.content.Intent
import android.provider.MediaStore
import com.jl.music.StandIns
import com.jl.music.lrh.utils.ApkUtils
import com.jl.music.lrh.utils.UpdateDownloader
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/** AppUpdate's check (this build is versionCode 1) and the APK download against stubs/UpdateService.java. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val base = StandIns.use(context, "UpdateService", "update")

    /** Has the stand-in serve [release] (its PUT /admin/release). */
    private fun serve(release: String) {
        val conn = URL("$base/admin/release").openConnection() as HttpURLConnection
        conn.requestMethod = "PUT"
        conn.doOutput = true
        conn.outputStream.use { it.write(release.toByteArray()) }
        assertEquals(200, conn.responseCode)
    }

    /** A new check as the app starts it; pendingCheck keeps one result per process, so it is reset. */
    private fun check(): AppUpdate.UpdateInfo? {
        AppUpdate::class.java.getDeclaredField("deferredCheck").apply { isAccessible = true }.set(null, null)
        return runBlocking { AppUpdate.pendingCheck(context).await() }
    }

    @Test
    fun aNewerReleaseGivesItsFields() {
        serve("""{"versionCode": 2, "version": "1.1.0", "title": "新版", "notes": "a\nb", "updateType": "optional"}""")
        val info = check()!!
        assertEquals(2L, info.versionCode)
        assertEquals("1.1.0", info.versionName)
        assertEquals("新版", info.title)
        assertEquals("a<br>b<br>", info.notesHtml)
        assertEquals("$base/download/jialing-music-1.1.0.apk", info.apkUrl)
        assertEquals(URL(info.apkUrl).readBytes().size.toLong(), info.apkSize)
        assertFalse(info.forced)
    }

    @Test
    fun aForcedReleaseIsMarkedForced() {
        serve("""{"versionCode": 3, "version": "2.0.0", "updateType": "force"}""")
        assertTrue(check()!!.forced)
    }

    @Test
    fun noUpdateForTheSameVersionOrWithTheServiceDown() {
        serve("""{"versionCode": 1, "version": "1.0"}""")
        assertNull(check())
        serve("""{"versionCode": 2, "version": "1.1.0"}""")
        val closed = ServerSocket(0).use { it.localPort }
        context.getSharedPreferences("service_endpoints", 0).edit().putString("update", "http://127.0.0.1:$closed").commit()
        assertNull(check())
    }

    @Test
    fun theApkDownloadsWithProgressToDownloadsAndTheInstallerOrTellsTheErrorCode() {
        serve("""{"versionCode": 2, "version": "1.1.0"}""")
        val info = check()!!
        val progress = mutableListOf<Int>()
        val errors = mutableListOf<String>()
        var apk: File? = null
        UpdateDownloader(context, "jl.apk", info.apkUrl, info.apkSize, { errors += it }, { progress += it }, { apk = it }).run()
        ShadowLooper.idleMainLooper()
        assertEquals(100, progress.last())
        assertEquals(File(context.cacheDir, "update/jl.apk"), apk)
        assertEquals(info.apkSize, apk!!.length())
        val resolver = shadowOf(context.contentResolver)
        assertEquals("Download/嘉陵音乐", resolver.insertStatements.single().contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals(0, resolver.updateStatements.single().contentValues.getAsInteger(MediaStore.MediaColumns.IS_PENDING))

        ApkUtils.installApk(context, apk!!)
        val intent = shadowOf(context as Application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("application/vnd.android.package-archive", intent.type)
        assertEquals("content://com.jl.music.fileprovider/update/jl.apk", intent.data.toString())

        UpdateDownloader(context, "x.apk", "$base/download/missing.apk", 0L, { errors += it }, {}, {}).run()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("下载失败(404)"), errors)
    }
}
