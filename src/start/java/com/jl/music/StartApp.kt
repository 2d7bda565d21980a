package com.jl.music

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): `mvn -B -Pstart test`. Not a test; `mvn test` does not run it.
 * It starts the stand-ins from stubs/, points the app's service endpoints at them before the app
 * starts, and launches the app as Android would, under Robolectric: the launcher activity that the
 * manifest names plays the splash and opens the main window. It prints the texts on screen and
 * writes a picture of each window to target/start/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
class StartApp {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startStandIns() {
            mapOf(
                "MusicPlatforms" to listOf("kugou", "kuwo", "qq", "netease"),
                "AccountService" to listOf("account"),
                "UpdateService" to listOf("update"),
            ).forEach { (name, keys) ->
                val base = "http://127.0.0.1:${StandIns.port(name)}"
                keys.forEach { System.setProperty("jl.music.endpoint.$it", base) }
                println("stand-in $name: $base (${keys.joinToString()})")
            }
        }
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        Ui.pauseFrames()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.queryIntentActivities(launch, 0).single().activityInfo.name
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, launch).setup().get()
        val ui = Ui(splash)
        ui.idle(900)
        show("splash", splash)

        // The splash waits its time on a clock of its own (a coroutine delay), then fades on the
        // main looper's clock; it opens the next window when it ends.
        var next: Intent? = null
        ui.await { next = shadowOf(app).nextStartedActivity; next != null }
        val intent = next!!
        @Suppress("UNCHECKED_CAST")
        val main = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
            .setup().get()
        settle(Ui(main))
        show("main", main)
    }

    /** Lets the window load (network on the app's own threads): until its texts stay the same for 1.5 s. */
    private fun settle(ui: Ui) {
        var last = emptyList<String>()
        var stableSince = System.currentTimeMillis()
        val deadline = stableSince + 20_000
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - stableSince < 1_500) {
            Thread.sleep(50)
            ui.idle(50)
            val now = ui.texts()
            if (now != last) { last = now; stableSince = System.currentTimeMillis() }
        }
    }

    private fun show(name: String, activity: Activity) {
        val ui = Ui(activity)
        println("== ${activity.javaClass.simpleName} ==")
        ui.texts().forEach { println("  $it") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/start/$name.png").apply { parentFile.mkdirs() }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("picture: ${file.path}")
    }
}
