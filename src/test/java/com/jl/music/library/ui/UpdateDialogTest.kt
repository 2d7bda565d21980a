/*
 * Checks UpdateDialog's behaviour for whatever release the update service is told to serve.
 * serve() PUTs a release JSON to the admin endpoint. start() clears AppUpdate's cached check,
 * begins a new pendingCheck, composes the dialog alone in an activity and waits for the check to
 * finish, so each test must call serve() before start(). Download outcomes are read from
 * Robolectric's shadows: started activities, content resolver inserts and toasts.
 */
package com.jl.music.library.ui

import android.app.Application
import android.content.Intent
import android.provider.MediaStore
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.jl.music.StandIns
import com.jl.music.Ui
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.platform.data.AppUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.ServerSocket
import java.net.URL

/** The update dialog as MainScreen shows it, after the app's check against stubs/UpdateService.java (this build is versionCode 1). */
@RunWith(RobolectricTestRunner::class)
class UpdateDialogTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Set up as the test class is constructed, so base is ready before any serve().
     */
    private val base = StandIns.use(app, "UpdateService", "update")
    private lateinit var activity: ComponentActivity

    /** Has the stand-in serve [release] (its PUT /admin/release). */
    private fun serve(release: String) {
        val conn = URL("$base/admin/release").openConnection() as HttpURLConnection
        conn.requestMethod = "PUT"
        conn.doOutput = true
        conn.outputStream.use { it.write(release.toByteArray()) }
        // Anything other than 200 means the release was not accepted, and the test stops here.
        assertEquals(200, conn.responseCode)
    }

    /** The app's start: a new check (pendingCheck keeps one result per process, so it is reset), then the dialog. */
    private fun start(): Ui {
        // The field is static, hence set(null, null). It is reached by name through reflection, so
        // renaming it breaks this only at run time.
        AppUpdate::class.java.getDeclaredField("deferredCheck").apply { isAccessible = true }.set(null, null)
        val check = AppUpdate.pendingCheck(app)
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { AppTheme(activity, false) { Box(Modifier.fillMaxSize()) { UpdateDialog() } } }
        // Returns only after the check has completed, so the dialog's first state already reflects
        // the served release.
        return Ui(activity).also { ui -> ui.await { check.isCompleted } }
    }

    @Test
    fun aNewerReleaseShowsItsDialogThatDownloadsAndInstallsTheApk() {
        serve("""{"versionCode": 2, "version": "1.1.0", "title": "发现新版本", "notesFormat": "html", "notes": "<p><b>新增</b>账号头像</p>"}""")
        val ui = start()
        // The HTML notes are shown with their tags dropped, as the plain text 新增账号头像.
        assertTrue(ui.texts().toString(), ui.has("发现新版本") && ui.has("1.1.0") && ui.has("新增账号头像") && ui.has("稍后再说"))
        assertFalse(ui.has("必要更新"))

        ui.click("立即更新")
        // The download is finished once progress reads 100% and the button is back.
        ui.await { ui.has("100%") && ui.has("立即更新") }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("content://com.jl.music.fileprovider/update/jialing-music-1.1.0.apk", intent.data.toString())
        // Exactly one MediaStore insert is made, and it saves the APK under Download/嘉陵音乐.
        val saved = shadowOf(app.contentResolver).insertStatements.single().contentValues
        assertEquals("Download/嘉陵音乐", saved.getAsString(MediaStore.MediaColumns.RELATIVE_PATH))
        assertEquals("jialing-music-1.1.0.apk", saved.getAsString(MediaStore.MediaColumns.DISPLAY_NAME))

        ui.click("稍后再说")
        assertFalse(ui.has("1.1.0"))
    }

    @Test
    fun aFailedDownloadTellsItsCodeAndTheButtonWorksAgain() {
        serve("""{"versionCode": 2, "version": "1.1.0"}""")
        val ui = start()
        // The dialog still offers 1.1.0, but the service now serves 1.2.0, so the old APK address
        // answers 404.
        serve("""{"versionCode": 3, "version": "1.2.0"}""") // the 1.1.0 APK is gone: 404
        ui.click("立即更新")
        ui.await { ShadowToast.getTextOfLatestToast() == "下载失败(404)" }
        assertTrue(ui.has("立即更新"))
        // Toasts are reset so the second await requires a new toast from the retry.
        ShadowToast.reset()
        ui.click("立即更新")
        ui.await { ShadowToast.getTextOfLatestToast() == "下载失败(404)" }
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        serve("""{"versionCode": 2, "version": "2.0.0", "updateType": "force"}""")
        val ui = start()
        assertTrue(ui.has("本次为必要更新，更新后才能继续使用"))
        assertFalse(ui.has("稍后再说"))
        // A back press leaves a forced dialog showing.
        activity.onBackPressedDispatcher.onBackPressed()
        ui.idle()
        assertTrue(ui.has("2.0.0"))
    }

    @Test
    fun noDialogForTheSameVersionOrWithTheServiceDown() {
        // A release with versionCode 1 matches this build and shows no dialog.
        serve("""{"versionCode": 1, "version": "1.0"}""")
        assertFalse(start().has("立即更新"))
        serve("""{"versionCode": 2, "version": "1.1.0"}""")
        val closed = ServerSocket(0).use { it.localPort }
        // Pointing the update endpoint at a closed port makes the check fail, and no dialog is
        // shown.
        app.getSharedPreferences("service_endpoints", 0).edit().putString("update", "http://127.0.0.1:$closed").commit()
        assertFalse(start().has("立即更新"))
    }
}
