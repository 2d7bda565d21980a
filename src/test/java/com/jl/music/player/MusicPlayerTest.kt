package com.jl.music.player

import android.content.Context
import android.net.Uri
import android.os.Looper
import com.jl.music.StandIns
import com.jl.music.library.ui.PlaybackSpeedCallback
import com.jl.music.lrh.compose.CallbackAction
import com.jl.music.lrh.utils.AccompanySettings
import com.jl.music.lrh.utils.DownloadedSongs
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.RecentPlayStore
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.common.audio.AudioProcessor
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PacedAudioTrack::class])
class MusicPlayerTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val songs = (1..3).map { MusicSong("$it", "kw", "歌$it", "歌手$it", "专辑", "", 1000L, "", it) }

    /** A start as after a process restart: no player, no song. */
    @Before
    fun freshStart() {
        MusicPlayer.player?.run { stop(); release() }
        MusicPlayer.player = null
        MusicPlayer.currentSong = null
        MusicPlayer.queue = emptyList()
        MusicPlayer.playContext = null
        MusicPlayer.setError(null)
        MusicPlayer.sleepTimerJob?.cancel()
    }

    /** Records a 1 s stereo WAV as the download of each song, so they play with no network. */
    private fun downloadAll() = songs.forEach { song ->
        val frames = 8000
        val data = ByteBuffer.allocate(44 + frames * 4).order(ByteOrder.LITTLE_ENDIAN)
        data.put("RIFF".toByteArray()).putInt(36 + frames * 4).put("WAVEfmt ".toByteArray())
        data.putInt(16).putShort(1).putShort(2).putInt(8000).putInt(32000).putShort(4).putShort(16)
        data.put("data".toByteArray()).putInt(frames * 4)
        repeat(frames) { data.putShort((it % 64 * 256).toShort()).putShort(0) }
        val file = File(context.filesDir, "${song.id}.wav").apply { writeBytes(data.array()) }
        DownloadedSongs.recordDownload(context, song, file)
    }

    /** Lets ExoPlayer's threads and the main looper run, 10 ms of clock at a time, until [done]. */
    private fun idleUntil(what: String, done: () -> Boolean) {
        repeat(1500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
        }
        fail("never: $what")
    }

    private fun playingUri() = MusicPlayer.player!!.currentMediaItem?.localConfiguration?.uri.toString()

    @Test
    fun playsTheQueueFromThePlatformsWithLyricsAndGoesOnByPlayMode() {
        val base = StandIns.use(context, "MusicPlatforms", "kugou", "kuwo", "qq", "netease")
        val songs = listOf("海边的灯塔", "山川与河流", "你的名字是春天").mapIndexed { i, title ->
            MusicSong("kg0${i + 1}", "酷狗", title, "江小禾", "山川与河流", "", 200_000L, "", i)
        }
        MusicPlayer.init(context)
        MusicPlayer.play(context, songs[1], songs)
        assertTrue(MusicPlayer.isLoading.value)
        idleUntil("playing") { MusicPlayer.isPlaying.value }
        assertEquals(songs[1], MusicPlayer.currentSong)
        assertFalse(MusicPlayer.isLoading.value)
        assertEquals("$base/audio/kg02.wav", playingUri())

        // the lyric lines come, and the current one follows the position
        idleUntil("lyrics") { MusicPlayer.lyrics.isNotEmpty() }
        assertEquals("山川与河流", MusicPlayer.lyrics[0].text)
        MusicPlayer.player!!.seekTo(3600L)
        idleUntil("second line") { MusicPlayer.currentLyricIndex == 1 }
        MusicPlayer.player!!.seekTo(7300L)
        idleUntil("third line") { MusicPlayer.currentLyricIndex == 2 }

        MusicPlayer.togglePlayPause(context)
        idleUntil("paused") { !MusicPlayer.isPlaying.value }
        MusicPlayer.togglePlayPause(context)
        idleUntil("playing again") { MusicPlayer.isPlaying.value }

        // list: the next one, after the last the first; single: the same again; shuffle: another of the queue
        fun next(mode: String): MusicSong? {
            MusicPlayer.playMode.value = mode
            MusicPlayer.playNext()
            idleUntil("next playing") { MusicPlayer.isPlaying.value }
            return MusicPlayer.currentSong
        }
        assertEquals(songs[2], next("list"))
        assertEquals(songs[2], next("single"))
        assertEquals(songs[0], next("list"))
        val shuffled = next("shuffle")
        assertTrue(shuffled in songs.drop(1))
        assertEquals(listOf(shuffled, songs[0]), RecentPlayStore.loadRecent(context).take(2))

        // a song no platform has: the error is shown and nothing plays
        MusicPlayer.play(context, MusicSong("kg99", "酷狗", "没有这首歌", "无名", "", "", 0L, "", 0), songs)
        idleUntil("failed") { !MusicPlayer.isLoading.value }
        assertEquals("获取播放链接失败：没有这首歌", MusicPlayer.statusMessage)
        assertFalse(MusicPlayer.isPlaying.value)
        assertEquals(Player.STATE_IDLE, MusicPlayer.player!!.playbackState)
    }

    @Test
    fun playsTheDownloadedFileAndGoesOnAtItsEnd() {
        downloadAll()
        MusicPlayer.init(context)
        MusicPlayer.play(context, songs[2], songs)
        idleUntil("playing") { MusicPlayer.isPlaying.value }
        assertEquals(Uri.fromFile(File(context.filesDir, "3.wav")).toString(), playingUri())
        // at the end of the last song, list mode goes on with the first
        idleUntil("auto next") { MusicPlayer.currentSong == songs[0] && MusicPlayer.isPlaying.value }
        // with auto next off, the song stops at its end
        MusicPlayer.autoNext.value = false
        idleUntil("ended") { MusicPlayer.player!!.playbackState == Player.STATE_ENDED }
        assertEquals(songs[0], MusicPlayer.currentSong)
    }

    @Test
    fun sleepTimerPausesAfterItsMinutesAndCancelClearsIt() {
        downloadAll()
        context.getSharedPreferences("jialing_music", Context.MODE_PRIVATE).edit().putBoolean("auto_next", false).commit()
        MusicPlayer.init(context)
        MusicPlayer.play(context, songs[0], songs)
        idleUntil("playing") { MusicPlayer.isPlaying.value }
        CallbackAction(15, 3, context).invoke()
        assertEquals("已设置 15 分钟后自动暂停", MusicPlayer.statusMessage)
        val looper = shadowOf(Looper.getMainLooper())
        looper.idleFor(Duration.ofMinutes(14).plusSeconds(59))
        assertTrue(MusicPlayer.player!!.playWhenReady)
        looper.idleFor(Duration.ofSeconds(2))
        assertFalse(MusicPlayer.player!!.playWhenReady)
        assertNull(MusicPlayer.sleepTimerJob)

        // cancelled as the 取消定时 chip does: the player keeps playing past the time
        MusicPlayer.player!!.play()
        CallbackAction(30, 3, context).invoke()
        MusicPlayer.sleepTimerJob?.cancel()
        MusicPlayer.sleepTimerJob = null
        looper.idleFor(Duration.ofMinutes(31))
        assertTrue(MusicPlayer.player!!.playWhenReady)
    }

    @Test
    fun settingsApplyToThePlayerAndComeBackAtStart() {
        context.getSharedPreferences("jialing_music", Context.MODE_PRIVATE).edit()
            .putBoolean("skip_silence", true).putString("play_quality", "128").commit()
        MusicPlayer.init(context)
        PlaybackSpeedCallback(context, 1.5f).invoke()
        assertEquals(1.5f, MusicPlayer.player!!.playbackParameters.speed)
        assertEquals("播放速度：1.5x", MusicPlayer.statusMessage)

        freshStart()
        MusicPlayer.init(context)
        val player = MusicPlayer.player!!
        assertEquals(1.5f, player.playbackParameters.speed)
        assertTrue(player.skipSilenceEnabled)
        assertEquals("128", MusicPlayer.getPlayQuality())
    }

    @Test
    fun sessionComesBackPausedAtItsPositionAndABrokenFileIsIgnored() {
        downloadAll()
        MusicPlayer.init(context)
        MusicPlayer.play(context, songs[1], songs)
        idleUntil("playing") { MusicPlayer.isPlaying.value }
        MusicPlayer.togglePlayPause(context)
        MusicPlayer.player!!.seekTo(600L)
        MusicPlayer.saveSession()

        freshStart()
        MusicPlayer.init(context)
        assertEquals(songs[1], MusicPlayer.currentSong)
        assertEquals(songs, MusicPlayer.queue)
        assertEquals(600L, MusicPlayer.positionMs.longValue)
        assertFalse(MusicPlayer.isPlaying.value)
        MusicPlayer.togglePlayPause(context)
        idleUntil("resumed") { MusicPlayer.isPlaying.value }
        assertTrue(MusicPlayer.player!!.currentPosition >= 600L)

        val file = File(context.filesDir, "last_session.json")
        for (content in listOf("{\"song\": {\"id\": \"1\"", null)) {
            if (content == null) file.delete() else file.writeText(content)
            freshStart()
            MusicPlayer.init(context)
            assertNull(MusicPlayer.currentSong)
            assertEquals(emptyList<MusicSong>(), MusicPlayer.queue)
        }
    }

    @Test
    fun accompanimentDialMixesCentreAndSides() {
        fun mix(volume: Float, left: Int, right: Int): List<Int> {
            AccompanySettings.volume = volume
            val processor = AccompanyAudioProcessor()
            processor.configure(AudioProcessor.AudioFormat(44100, 2, C.ENCODING_PCM_16BIT))
            processor.flush()
            val input = ByteBuffer.allocateDirect(4).order(ByteOrder.nativeOrder())
            input.putShort(left.toShort()).putShort(right.toShort()).flip()
            processor.queueInput(input)
            val out = processor.output
            return listOf(out.getShort().toInt(), out.getShort().toInt())
        }
        assertEquals(listOf(1000, 200), mix(0.5f, 1000, 200))
        // all voice (the dial's 人声 100%): only the centre (600) is left
        assertEquals(listOf(600, 600), mix(1f, 1000, 200))
        // all accompaniment: the centre is gone, the sides (±400) stay
        assertEquals(listOf(400, -400), mix(0f, 1000, 200))
        AccompanySettings.volume = 0.5f
    }
}
