/*
 * Drives the player's Compose screens inside a Robolectric activity and checks both what they show
 * and what they change in MusicPlayer's shared fields and preferences. host() sets a single
 * composition whose branch is chosen by the snapshot-backed page field. A test switches screens by
 * assigning page and idling, and the screens' own callbacks assign it back. start() runs before
 * each test and clears the player, song, queue and lyrics, because those fields live on
 * MusicPlayer and carry over between tests. Helpers read bold text through the text-layout
 * semantics action and dispatch raw MotionEvents to the compose root to imitate finger drags.
 */
package com.jl.music.library.ui

import android.content.Context
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.font.FontWeight
import com.jl.music.StandIns
import com.jl.music.Ui
import com.jl.music.lrh.compose.AppTheme
import com.jl.music.lrh.utils.AccompanySettings
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import com.jl.music.player.PacedAudioTrack
import java.io.File
import kotlin.math.cos
import kotlin.math.sin
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The player screens as MainScreen opens them, playing against stubs/MusicPlatforms.java. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class PlayerScreensTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Four songs with ids kg01 to kg04, sharing one artist and album and passing their list index
     * as the last argument. The row menu always shows songs[3].
     */
    private val songs = listOf("海边的灯塔", "山川与河流", "你的名字是春天", "向北走").mapIndexed { i, title ->
        MusicSong("kg0${i + 1}", "酷狗", title, "江小禾", "山川与河流", "", 200_000L, "", i)
    }
    /**
     * Assigned by host(). drag() uses it to reach the window, and the share check uses it to read
     * the started chooser.
     */
    private lateinit var activity: ComponentActivity
    /**
     * Held in snapshot state, so assigning it recomposes host's content. "bar", "player", "queue"
     * and "row menu" pick their own screens; any other value shows LyricsScreen, in landscape only
     * for "landscape".
     */
    private var page by mutableStateOf("bar")
    /**
     * Passed to the row menu as its expanded state. It starts true so a later check can see 下一首播放
     * set it to false.
     */
    private val menuOpen = mutableStateOf(true)

    @Before
    fun start() {
        // Before every test the four platform services are set up, and any player left from an
        // earlier test is stopped and released before its field is nulled, so its resources are
        // freed rather than dropped.
        StandIns.use(context, "MusicPlatforms", "kugou", "kuwo", "qq", "netease")
        MusicPlayer.player?.run { stop(); release() }
        MusicPlayer.player = null
        MusicPlayer.currentSong = null
        MusicPlayer.queue = emptyList()
        MusicPlayer.lyrics = emptyList()
    }

    /** The pages as MainScreen opens them: the mini bar, the player, its queue and lyrics; and a song row's menu. */
    private fun host(): Ui {
        // The player must exist before composing, because the settings test reads
        // MusicPlayer.player!! right after host() returns.
        MusicPlayer.init(context)
        // setup() takes the activity through create, start and resume, so setContent attaches to a
        // live window that touch events can reach.
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            AppTheme(activity, false) {
                when (page) {
                    "bar" -> NowPlayingBar { page = "player" }
                    "player" -> PlayerScreen({ page = "bar" }, { page = "queue" }, { page = if (it) "landscape" else "lyrics" })
                    "queue" -> PlayQueueScreen(onBack = { page = "player" })
                    "row menu" -> Column { dropdownMenuContent(activity, songs[3], MusicPlayer.scope, menuOpen, mutableStateOf(false))() }
                    else -> LyricsScreen(page == "landscape") { page = "player" }
                }
            }
        }
        // Idles once so the first composition is done before any query.
        return Ui(activity).also { it.idle() }
    }

    /**
     * Writes the token "t" under access_token in the jialing_aegis preferences. commit() is
     * synchronous, so the very next click already sees a logged-in user.
     */
    private fun logIn() =
        context.getSharedPreferences("jialing_aegis", Context.MODE_PRIVATE).edit().putString("access_token", "t").commit()

    /** The texts drawn bold: on the player page, the title and the current lyric line. */
    private fun Ui.bold(): List<String> = nodes().filter { node ->
        val layout = mutableListOf<TextLayoutResult>()
        // The action fills the list with the node's text layout. Nodes without the action leave
        // the list empty, firstOrNull gives null, and they count as not bold.
        node.config.getOrNull(SemanticsActions.GetTextLayoutResult)?.action?.invoke(layout)
        layout.firstOrNull()?.layoutInput?.style?.fontWeight == FontWeight.Bold
    }.flatMap { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

    /** Moves a finger down at the first of [points], through the others, and up at the last, as a drag does. */
    private fun Ui.drag(points: List<Offset>) {
        // Depth-first search for the compose root under the decor view; the !! fails the test if
        // there is none.
        val view = composeView(activity.window.decorView)!!
        // Every event shares this down time, and each one is stamped 16 ms after the previous. For
        // example, 7 points span 0 to 96 ms, and idle(16) advances the clock by the same step
        // between them.
        val down = SystemClock.uptimeMillis()
        points.forEachIndexed { i, at ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            // Each event is recycled right after dispatch, returning it to MotionEvent's pool.
            MotionEvent.obtain(down, down + i * 16L, action, at.x, at.y, 0).apply { view.dispatchTouchEvent(this); recycle() }
            idle(16)
        }
    }

    /** Drags the seek bar's thumb from its start to [fraction] of its width, as a finger does. */
    private fun Ui.dragSeekBar(fraction: Float) {
        // The seek bar is found as the first node that reports ProgressBarRangeInfo.
        val bounds = nodes().first { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) != null }.boundsInRoot
        // The drag starts 2 px inside the left edge so the DOWN lands on the bar, then moves in
        // five equal steps. For example, left 0, width 1000 and fraction 0.25 give 2, 50, 100,
        // 150, 200, 250.
        val xs = listOf(bounds.left + 2f) + (1..5).map { bounds.left + bounds.width * fraction * it / 5 }
        // The last x is repeated, so the final MOVE and the UP both land at the target and the
        // thumb rests there before release.
        drag((xs + xs.last()).map { Offset(it, bounds.center.y) })
    }

    /**
     * Returns the first ViewRootForTest found depth-first, or null when no descendant is one.
     */
    private fun composeView(view: View): View? = if (view is ViewRootForTest) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    @Test
    fun miniBarOpensThePlayerWhoseLyricLineFollowsThePositionAndTheSeekBar() {
        val ui = host()
        // With nothing playing yet, the mini bar shows no text at all.
        assertTrue(ui.texts().isEmpty())
        MusicPlayer.play(context, songs[1], songs)
        // play works asynchronously, so the checks wait until the player reports playing and the
        // lyrics have loaded.
        ui.await { MusicPlayer.isPlaying.value && MusicPlayer.lyrics.isNotEmpty() }
        assertTrue(ui.texts().toString(), ui.has("山川与河流") && ui.has("酷狗") && ui.has("江小禾"))
        // the status line: fetching the link, else the player's message, else the artist
        MusicPlayer.setError("播放出错")
        // Loading is set while an error is present, to show that the link-fetching text outranks
        // the error message.
        MusicPlayer.setLoading(true)
        ui.idle()
        assertTrue(ui.has("获取播放链接…") && !ui.has("播放出错"))
        MusicPlayer.setLoading(false)
        ui.idle()
        assertTrue(ui.has("播放出错") && !ui.has("江小禾"))
        // The error is cleared so it cannot affect later status checks.
        MusicPlayer.setError(null)

        ui.click("山川与河流")
        assertEquals("player", page)
        assertTrue(ui.has("脚步轻轻地走") && ui.has("记得那年夏天"))
        // the stand-in's song lasts 20 s: a quarter is 5 s, in the second line (3.5 s to 7.2 s)
        ui.dragSeekBar(0.25f)
        // Seeking persists the position in last_session.json. A window of 4900 to 5100 ms allows
        // for the drag's rounding around the 5000 ms target.
        val saved = JSONObject(File(context.filesDir, "last_session.json").readText()).getLong("positionMs")
        assertTrue("$saved", saved in 4900..5100)
        // The bold line follows the position: first the line seeked into, then, once playback
        // passes 7.2 s, the next line, after which the earlier one is no longer bold.
        ui.await { "脚步轻轻地走" in ui.bold() }
        ui.await { "记得那年夏天" in ui.bold() }
        assertFalse("脚步轻轻地走" in ui.bold())

        // the lyrics page: the current line in single characters, sung one by one; the others whole
        ui.click("词")
        assertEquals("lyrics", page)
        // 记得那年夏天 is current by now, so it appears only as single characters such as 记 and 天, while
        // 脚步轻轻地走 still appears whole.
        assertTrue(ui.texts().toString(), ui.has("脚步轻轻地走") && !ui.has("记得那年夏天") && "记" in ui.texts() && "天" in ui.texts())
        ui.click("返回")
        assertEquals("player", page)
        // 回到播放页 runs the player's first callback, which returns to the mini bar.
        ui.click("回到播放页")
        assertEquals("bar", page)
    }

    @Test
    fun settingsChipsShowThePlayersStateAndChangeIt() {
        // Set before host() so the first composition is already the player page.
        page = "player"
        val ui = host()
        ui.click("播放设置")
        // The defaults are list loop, 1.0x and 320K, each marked selected on its chip.
        assertTrue(ui.selected("列表循环") && ui.selected("1.0x") && ui.selected("较高 320K") && !ui.selected("单曲循环"))
        ui.click("单曲循环")
        ui.click("1.5x")
        assertTrue(ui.selected("单曲循环") && !ui.selected("列表循环") && ui.selected("1.5x") && !ui.selected("1.0x"))
        // The chosen speed reaches the ExoPlayer-style playbackParameters of the live player.
        assertEquals(1.5f, MusicPlayer.player!!.playbackParameters.speed)
        // before a song plays: the audio sink, once it has a format, may turn skipping off for it
        ui.click("跳过静音段：关")
        assertTrue(MusicPlayer.player!!.skipSilenceEnabled)
        val prefs = context.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
        // The play mode is persisted as "single" in the jialing_music preferences.
        assertEquals("single", prefs.getString("play_mode", null))
        // single: the next song is the same one again
        MusicPlayer.play(context, songs[0], songs)
        // In single mode, playNext keeps songs[0] current instead of advancing to songs[1].
        MusicPlayer.playNext()
        assertEquals(songs[0], MusicPlayer.currentSong)

        ui.click("标准 128K")
        ui.click("弹跳歌词")
        assertTrue(ui.selected("标准 128K") && ui.selected("跳过静音段：开") && ui.selected("弹跳歌词") && !ui.selected("流光歌词"))
        // Quality and lyric style are stored as the short values "128" and "bounce".
        assertEquals("128" to "bounce", prefs.getString("play_quality", null) to prefs.getString("lyric_style", null))
        // a state changed elsewhere shows on its chip
        MusicPlayer.playMode.value = "shuffle"
        ui.idle()
        assertTrue(ui.selected("随机播放") && !ui.selected("单曲循环"))

        ui.click("30 分钟")
        assertEquals("已设置 30 分钟后自动暂停", MusicPlayer.statusMessage)
        assertTrue(MusicPlayer.sleepTimerJob!!.isActive)
        ui.click("取消定时")
        // Cancelling nulls the job rather than leaving a cancelled one in place.
        assertNull(MusicPlayer.sleepTimerJob)
        assertEquals("已取消定时关闭", MusicPlayer.statusMessage)

        // 人声分离 opens the dial over the player page
        ui.nodes().last { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "人声分离" } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        // The dial is opened by invoking the OnClick action of the last node carrying the 人声分离
        // text. The idle that follows lets it compose over the page.
        ui.idle()
        // The dial starts at 50% accompaniment, and the settings chips such as 播放模式 are hidden
        // beneath it.
        assertTrue(ui.texts().toString(), ui.has("转动即可调节") && ui.has("伴奏 50%") && !ui.has("播放模式"))
        // turned anticlockwise past its end, the dial stops at all voice, the share the player mixes by
        val hint = ui.nodes().first { it.config.getOrNull(SemanticsProperties.Text).orEmpty().any { t -> t.text == "转动即可调节" } }.boundsInRoot
        val density = activity.resources.displayMetrics.density
        val radius = 125 * density // the dial is 250 dp across, its hint 4 dp above its bottom
        // The centre is found by going up one radius from the dial's bottom, which sits 4 dp below
        // the hint's bottom.
        val centre = Offset(hint.center.x, hint.bottom + 4 * density - radius)
        // Seventeen points at 80% of the radius, at 0, -15, …, -240 degrees. Because screen y
        // grows downward, negative angles turn the finger anticlockwise. At density 1 each point
        // lies 100 px from the centre.
        ui.drag((0..16).map { step -> Math.toRadians(-15.0 * step).let { centre + Offset(cos(it).toFloat(), sin(it).toFloat()) * radius * 0.8f } })
        assertTrue(ui.texts().toString(), ui.has("人声 100%") && ui.has("伴奏 0%"))
        // All voice means an accompaniment volume of 1f. The value is reset to 0.5f afterwards
        // because AccompanySettings outlives the test.
        assertEquals(1f, AccompanySettings.volume)
        AccompanySettings.volume = 0.5f
    }

    @Test
    fun songMenuPlaysNextAndTheQueuePagePlaysTheTappedSong() {
        page = "player"
        val ui = host()
        // The queue holds only the first three songs, with songs[1] current, so songs[3] can be
        // added later.
        MusicPlayer.play(context, songs[1], songs.take(3))
        ui.await { MusicPlayer.isPlaying.value }

        // 收藏 asks for a login first
        ui.click("更多操作")
        ui.clickInMenu("收藏")
        assertTrue(LoginGuard.showLoginPrompt.value)
        // The blocked favourite stores nothing.
        assertTrue(FavoriteStore.loadFavoriteSongs(context).isEmpty())
        // so does 下一首播放 on a row, which then tells of nothing added
        LoginGuard.showLoginPrompt.value = false
        page = "row menu"
        ui.idle()
        ui.click("下一首播放")
        assertTrue(LoginGuard.showLoginPrompt.value)
        // A logged-out 下一首播放 must not report the song as added.
        assertNotEquals("已加入下一首播放", ShadowToast.getTextOfLatestToast())
        page = "player"
        ui.idle()
        logIn()
        ui.click("更多操作")
        ui.clickInMenu("收藏")
        assertEquals("已收藏", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(songs[1]), FavoriteStore.loadFavoriteSongs(context))
        ui.click("更多操作")
        ui.clickInMenu("分享")
        // Sharing starts a chooser whose wrapped intent carries "title - artist" as its text.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("山川与河流 - 江小禾", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
        ui.click("更多操作")
        ui.clickInMenu("添加到歌单")
        // 添加到歌单 opens the playlist picker, which offers the create-new entry.
        assertTrue(ui.texts().toString(), ui.has("＋ 新建歌单"))

        // 下一首播放 on another song's row puts it after the current one
        page = "row menu"
        ui.idle()
        ui.click("下一首播放")
        assertEquals("已加入下一首播放", ShadowToast.getTextOfLatestToast())
        // Adding closes the row menu through the expanded state it was given.
        assertFalse(menuOpen.value)
        page = "queue"
        ui.idle()
        val titles = songs.map { it.title }
        assertTrue(ui.has("播放队列") && ui.has("共 4 首"))
        // songs[3] is inserted right after the current songs[1], at index 2, which pushes songs[2]
        // to the end and grows the queue to 4.
        assertEquals(listOf("海边的灯塔", "山川与河流", "向北走", "你的名字是春天"), ui.texts().filter { it in titles })
        // the same song again stays where it is
        page = "row menu"
        ui.idle()
        ui.click("下一首播放")
        // Adding the same song again neither duplicates it nor moves it; it stays at index 2.
        assertEquals(listOf(songs[0], songs[1], songs[3], songs[2]), MusicPlayer.queue)

        page = "queue"
        ui.idle()
        // Tapping a queue row plays that song without reordering the queue, and exactly one row
        // shows 播放中.
        ui.click("你的名字是春天")
        ui.await { MusicPlayer.currentSong == songs[2] && MusicPlayer.isPlaying.value }
        assertEquals(listOf(songs[0], songs[1], songs[3], songs[2]), MusicPlayer.queue)
        assertEquals(1, ui.texts().count { it == "播放中" })

        MusicPlayer.queue = emptyList()
        ui.idle()
        // An empty queue shows two empty texts on this page.
        assertTrue(ui.has("队列是空的") && ui.has("暂无队列"))
    }

    @Test
    fun aSongWithoutLyricsShowsTheEmptyHint() {
        page = "lyrics"
        val ui = host()
        // The song is set without playing it, so the lyrics stay as empty as start() left them.
        MusicPlayer.currentSong = songs[0]
        ui.idle()
        assertTrue(ui.has("海边的灯塔") && ui.has("暂无歌词"))
        page = "landscape"
        ui.idle()
        assertTrue(ui.has("暂无歌词"))
        page = "player"
        ui.idle()
        // The player page shows its own empty hint, with a trailing ellipsis.
        assertTrue(ui.has("暂无歌词..."))
    }
}
