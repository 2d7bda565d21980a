/*
 * Downloads songs through MusicActionTask, downloadQueue, batchDownloadCoroutine and
 * SongDownloader.download, then checks the toasts, the files under filesDir/downloads and their
 * bytes against the audio served at base. The callers run on a Dispatchers.Main scope, and that
 * main looper is paused under Robolectric, so idleUntil must pump it for any download to make
 * progress. Platform endpoints are redirected by writing the service_endpoints preferences, which
 * is how the tests make platforms unreachable or faulty.
 */
package com.jl.music.library.ui

import android.content.Context
import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import com.jl.music.StandIns
import com.jl.music.lrh.utils.DownloadedSongs
import com.jl.music.lrh.utils.SongDownloader
import com.jl.music.platform.data.AegisAccount
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import com.jl.music.player.PacedAudioTrack
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.net.URL
import java.time.Duration

/** Song downloads through the app's download callers, against stubs/MusicPlatforms.java. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class SongDownloadTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * Work launched here runs only while idleUntil advances the main looper.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * The platforms' base address, which standInBytes uses to fetch the expected audio.
     */
    private lateinit var base: String

    private fun song(key: String, title: String, artist: String = "江小禾") =
        MusicSong("kg$key", "酷狗", title, artist, "", "", 200_000L, "", 0)

    @Before
    fun standIns() {
        // Runs before each test and keeps the returned address in base.
        base = StandIns.use(context, "MusicPlatforms", "kugou", "kuwo", "qq", "netease")
    }

    /** Downloads ask for a login: a new user registers with the account stand-in. */
    private fun logIn() {
        // Registration needs a captcha: its id comes from fetchCaptcha, and its answer is read
        // from the account service's test endpoint. The nanoTime suffix gives every call a new
        // user name.
        val accounts = StandIns.use(context, "AccountService", "account")
        val id = runBlocking { AegisAccount.fetchCaptcha("register") }.captchaId
        val answer = URL("$accounts/test/captcha?id=$id").readText()
        runBlocking { AegisAccount.register(context, "dl${System.nanoTime()}", "secret1", "听众", id, answer) }
    }

    /** Runs the main looper (the UI scope) in 10 ms steps while the downloads work, until [done]. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        // Allows up to 1500 steps of 10 ms of looper time. The 2 ms real sleep between steps gives
        // the download threads time to run, and when done() never holds the test fails with the
        // given label.
        repeat(1500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            Thread.sleep(2)
        }
        fail("never: $what")
    }

    /**
     * Sorted file names, or an empty list while the directory does not yet exist and list()
     * returns null.
     */
    private fun downloads() = File(context.filesDir, "downloads").list().orEmpty().sorted()

    private fun standInBytes(id: String) = URL("$base/audio/$id.wav").readBytes()

    @Test
    fun currentSongAndSongMenuDownloadsPlayWithThePlatformsGone() {
        logIn()
        val current = song("01", "海边的灯塔")
        val busy = mutableStateOf(false)
        // 下载当前歌曲 in the player settings
        MusicActionTask(current, context, scope, busy, 2).invoke()
        // busy is already true right after invoke, before the looper has run anything.
        assertTrue(busy.value)
        idleUntil("downloaded") { !busy.value && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("已下载到 江小禾 - 海边的灯塔.wav", ShadowToast.getTextOfLatestToast())
        val file = File(context.filesDir, "downloads/江小禾 - 海边的灯塔.wav")
        assertArrayEquals(standInBytes("kg01"), file.readBytes())
        // findDownloadedFile maps the song back to the file just written.
        assertEquals(file, DownloadedSongs.findDownloadedFile(context, current))

        // 下载 in a song's menu: the menu closes and the song is downloaded
        val expanded = mutableStateOf(true)
        MusicActionTask(context, scope, expanded, song("02", "山川与河流")).invoke()
        // This overload closes the menu synchronously, before any download work runs.
        assertEquals(false, expanded.value)
        idleUntil("menu download") { ShadowToast.getTextOfLatestToast() == "已下载到本地：山川与河流" }
        assertEquals(listOf("江小禾 - 山川与河流.wav", "江小禾 - 海边的灯塔.wav"), downloads())

        // no platform answers any more: the downloaded song plays from its file
        val closed = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        val prefs = context.getSharedPreferences("service_endpoints", Context.MODE_PRIVATE).edit()
        listOf("kugou", "kuwo", "qq", "netease").forEach { prefs.putString(it, closed) }
        prefs.commit()
        MusicPlayer.init(context)
        MusicPlayer.play(context, current, listOf(current))
        // The player is released in finally because it lives on MusicPlayer beyond this test.
        try {
            idleUntil("playing") { MusicPlayer.isPlaying.value }
            // The item plays from the local file URI, not from any platform address.
            assertEquals(Uri.fromFile(file), MusicPlayer.player!!.currentMediaItem!!.localConfiguration!!.uri)
        } finally {
            MusicPlayer.player?.run { stop(); release() }
            MusicPlayer.player = null
        }
    }

    @Test
    fun queueDownloadSavesEverySongAndSaysHowMany() {
        logIn()
        // downloadQueue takes its songs from MusicPlayer.queue, which is emptied again at the end.
        MusicPlayer.queue = listOf(song("03", "你的名字是春天"), song("04", "向北走"), song("05", "清晨列车"))
        val busy = mutableStateOf(false)
        downloadQueue(context, scope, busy)
        idleUntil("queue done") { !busy.value && ShadowToast.getTextOfLatestToast() != null }
        assertEquals("队列下载完成：成功 3 首", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("江小禾 - 你的名字是春天.wav", "江小禾 - 向北走.wav", "江小禾 - 清晨列车.wav"), downloads())
        MusicPlayer.queue = emptyList()
    }

    @Test
    fun selectedSongsDownloadAndOneNoPlatformHasCountsAsFailed() {
        val chosen = listOf(song("09", "晚风信笺", "苏晚晴"), song("10", "窗外的雨", "苏晚晴"), song("99", "没有这首歌", "无名"))
        val busy = mutableStateOf(false)
        val progress = mutableStateOf<Pair<Int, Int>?>(null)
        val seen = mutableListOf<Pair<Int, Int>>()
        scope.launch { batchDownloadCoroutine(chosen, context, busy, progress) }
        idleUntil("batch done") {
            // Records each distinct progress value seen between looper steps, in order.
            progress.value?.let { if (it !in seen) seen += it }
            ShadowToast.getTextOfLatestToast() != null
        }
        assertEquals("已下载 2 首，1 首失败，存到 应用目录/downloads", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("苏晚晴 - 晚风信笺.wav", "苏晚晴 - 窗外的雨.wav"), downloads())
        // Progress reports one count per song, including the kg99 song that no platform has.
        assertEquals(listOf(1 to 3, 2 to 3, 3 to 3), seen)
        assertEquals(false, busy.value)
    }

    @Test
    fun aFailingAddressFallsBackToTheNextPlatform() {
        // 酷狗 gives an address that answers 404; 酷我 (the next candidate) serves the song
        val broken = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The kugou url endpoint answers 200 with an address on this same server, where /gone.wav
        // has no handler.
        broken.createContext("/kugou/url") { ex ->
            val body = "{\"url\":\"http://127.0.0.1:${broken.address.port}/gone.wav\"}".toByteArray()
            ex.sendResponseHeaders(200, body.size.toLong())
            ex.responseBody.use { it.write(body) }
        }
        broken.start()
        try {
            context.getSharedPreferences("service_endpoints", Context.MODE_PRIVATE).edit()
                .putString("kugou", "http://127.0.0.1:${broken.address.port}").commit()
            // With the kugou address failing, the download continues to the next platform.
            val file = runBlocking { SongDownloader.download(context, song("06", "雨后的小巷"), "320") }
            // The bytes match kw06, the same song number under the next platform's prefix.
            assertArrayEquals(standInBytes("kw06"), file.readBytes())
            assertEquals(listOf("江小禾 - 雨后的小巷.wav"), downloads())
        } finally {
            // stop(0) shuts the server down without waiting.
            broken.stop(0)
        }
    }
}
