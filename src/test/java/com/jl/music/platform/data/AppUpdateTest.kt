package com.jl.music.platform.data

import android.content.Context
import com.jl.music.HeldServer
import com.jl.music.StandIns
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL
import java.util.Locale

/** AppUpdate's check (this build is versionCode 1) against stubs/UpdateService.java. */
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
        // The null receiver works because the field is static. Without clearing it, a second check
        // in the same process would get the first result back.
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
        // Every line of the notes ends with <br>, the last one included, so "a\nb" gives two of
        // them.
        assertEquals("a<br>b<br>", info.notesHtml)
        assertEquals("$base/download/jialing-music-1.1.0.apk", info.apkUrl)
        // apkSize must equal the number of bytes actually served at apkUrl.
        assertEquals(URL(info.apkUrl).readBytes().size.toLong(), info.apkSize)
        assertFalse(info.forced)
    }

    @Test
    fun aForcedReleaseIsMarkedForced() {
        serve("""{"versionCode": 3, "version": "2.0.0", "updateType": "force"}""")
        assertTrue(check()!!.forced)
    }

    @Test
    fun aLocaleWithAScriptKeepsTheWholeQuery() {
        serve("""{"versionCode": 1, "version": "1.0"}""") // no update then for the tests that follow
        val held = HeldServer(base).apply { release() }
        context.getSharedPreferences("service_endpoints", 0).edit().putString("update", held.base).commit()
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("zh-Hant-TW")) // "zh_TW_#Hant"
        try {
            assertNull(check())
        } finally {
            Locale.setDefault(locale)
        }
        val query = held.paths.single()
        // A raw # in the query would start a URL fragment and drop what follows. The test checks
        // that the locale is encoded with %23 and that model and deviceId still come after it.
        assertTrue(query, "&locale=zh-TW-%23Hant&model=" in query && "&deviceId=" in query)
    }

    @Test
    fun noUpdateForTheSameVersionOrWithTheServiceDown() {
        serve("""{"versionCode": 1, "version": "1.0"}""")
        assertNull(check())
        serve("""{"versionCode": 2, "version": "1.1.0"}""")
        // Release 2 would count as an update, so the null here can only come from the failed
        // connection to the closed port.
        val closed = ServerSocket(0).use { it.localPort }
        context.getSharedPreferences("service_endpoints", 0).edit().putString("update", "http://127.0.0.1:$closed").commit()
        assertNull(check())
    }
}
