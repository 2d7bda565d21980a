package com.jl.music.library.ui

import android.content.Context
import android.os.SystemClock
import android.view.MotionEvent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import com.jl.music.StandIns
import com.jl.music.Ui
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import com.jl.music.player.PacedAudioTrack
import java.io.File
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The player screens as MainScreen joins them, playing against stubs/MusicPlatforms.java. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class PlayerScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val songs = listOf("海边的灯塔", "山川与河流", "你的名字是春天", "向北走").mapIndexed { i, title ->
        MusicSong("kg0${i + 1}", "酷狗", title, "江小禾", "山川与河流", "", 200_000L, "", i)
    }
    private lateinit var activity: ComponentActivity
    private var page by mutableStateOf("bar")

    @Before
    fun start() {
        StandIns.use(context, "MusicPlatforms", "kugou", "kuwo", "qq", "netease")
        MusicPlayer.player?.run { stop(); release() }
        MusicPlayer.player = null
        MusicPlayer.currentSong = null
        MusicPlayer.queue = emptyList()
        MusicPlayer.init(context)
    }

    /** The pages as MainScreen opens them: the mini bar, the player, its queue and lyrics. */
    private fun host(): Ui {
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(activity, false) {
                when (page) {
                    "bar" -> NowPlayingBar { page = "player" }
                    "player" -> PlayerScreen({ page = "bar" }, { page = "queue" }, { page = if (it) "landscape" else "lyrics" })
                    "queue" -> PlayQueueScreen(onBack = { page = "player" })
                    else -> LyricsScreen(page == "landscape") { page = "player" }
                }
            }
        }
        return Ui(activity).also { it.idle() }
    }

    /** The texts drawn bold: on the player page, the title and the current lyric line. */
    private fun Ui.bold(): List<String> = nodes().filter { node ->
        val layout = mutableListOf<TextLayoutResult>()
        node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layout)
        layout.firstOrNull()?.layoutInput?.style?.fontWeight == FontWeight.Bold
    }.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Drags on the seek bar from its start to [fraction] of its width. */
    private fun Ui.dragSeekBar(fraction: Float) {
        val bar = nodes().first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }
        val view = (activity.window.decorView.rootView as android.view.ViewGroup).let { findCompose(it) }
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val bounds = bar.boundsInWindow
        val y = bounds.center.y - at[1]
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, t: Long) {
            val event = MotionEvent.obtain(down, t, action, x - at[0], y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
            idle(16)
        }
        send(MotionEvent.ACTION_DOWN, bounds.left + 2f, down)
        for (step in 1..5) send(MotionEvent.ACTION_MOVE, bounds.left + bounds.width * fraction * step / 5, down + step * 16L)
        send(MotionEvent.ACTION_UP, bounds.left + bounds.width * fraction, down + 100)
    }

    private fun findCompose(view: android.view.View): android.view.View =
        if (view is ViewRootForTest) view else (view as android.view.ViewGroup).let { g -> (0 until g.childCount).firstNotNullOf { runCatching { findCompose(g.getChildAt(it)) }.getOrNull() } }

    @Test
    fun miniBarOpensThePlayerWhoseLyricLineFollowsThePositionAndTheSeekBar() {
        val t0 = System.currentTimeMillis()
        page = "player"
        val ui = host()
        println("host0 " + ui.texts())
        page = "bar"
        ui.idle(100)
        println("host1 " + ui.texts())
        page = "player"
        ui.await(2000) { ui.has("播放设置") }
        println("host2 " + ui.texts())
        page = "bar"
        ui.idle(100)
        println("host " + (System.currentTimeMillis() - t0))
        assertTrue(ui.texts().isEmpty())
        MusicPlayer.play(context, songs[1], songs)
        ui.idle()
        println("play " + (System.currentTimeMillis() - t0) + " " + MusicPlayer.currentSong + ui.texts())
        ui.idle(500)
        println("play2 " + (System.currentTimeMillis() - t0) + " " + MusicPlayer.currentSong + ui.texts() + ui.nodes().size)
        page = "player"
        ui.idle(100)
        println("play3 " + ui.texts() + ui.nodes().size)
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        ui.idle(100)
        println("play4 " + ui.texts() + ui.nodes().size)
        assertTrue(ui.texts().toString(), ui.has("山川与河流") && ui.has("获取播放链接…"))
        ui.await { MusicPlayer.isPlaying.value && MusicPlayer.playlist.isNotEmpty() }
        assertTrue(ui.texts().toString(), ui.has("酷狗") && ui.has("江小禾") && !ui.has("获取播放链接…"))

        ui.click("山川与河流")
        assertEquals("player", page)
        assertTrue(ui.has("脚步轻轻地走") && ui.has("记得那年夏天"))
        ui.dragSeekBar(0.25f)
        println(ui.bold() + " " + MusicPlayer.positionMs.longValue)
        ui.await { MusicPlayer.positionMs.longValue > 7300 }
        println(ui.bold() + " " + MusicPlayer.positionMs.longValue)
        val saved = JSONObject(File(context.filesDir, "last_session.json").readText())
        println(saved.getLong("positionMs"))
    }
}
