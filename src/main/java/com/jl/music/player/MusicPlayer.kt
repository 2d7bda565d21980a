package com.jl.music.player

import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.Renderer
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector
import androidx.media3.exoplayer.video.VideoRendererEventListener
import com.jl.music.app.LastSessionRestorer
import com.jl.music.lrh.utils.DownloadedSongs
import com.jl.music.platform.data.LrcLine
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.PlayerPreferences
import com.jl.music.platform.data.RecentPlayStore
import com.jl.music.platform.data.SongJson
import com.jl.music.platform.data.resolveUrlCrossRoutes
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject

/**
 * The app's one player: an ExoPlayer with the queue, the play mode and the settings, each held as
 * Compose state for the screens. The last session goes to filesDir/last_session.json and comes
 * back, paused, when init runs.
 */
object MusicPlayer {
    @JvmField var appContext: Context? = null
    @JvmField var playContext: Context? = null
    @JvmField var player: ExoPlayer? = null
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    var sleepTimerJob: Job? = null

    @get:JvmName("currentSongValue")
    var currentSong: MusicSong? by mutableStateOf(null)
    @get:JvmName("queueValue")
    var queue: List<MusicSong> by mutableStateOf(emptyList())

    /** The lyric lines of the current song; currentLyricIndex is the line at the play position, -1 before the first. */
    var lyrics: List<LrcLine> by mutableStateOf(emptyList())
    val currentLyricIndex: Int get() = lyrics.indexOfLast { it.timeMs <= positionMs.longValue }

    @JvmField val positionMs = mutableLongStateOf(0L)
    val durationMs = mutableLongStateOf(0L)
    var resumePositionMs = 0L
    val isLoading = mutableStateOf(false)
    val isPlaying = mutableStateOf(false)
    val isReady = mutableStateOf(false)
    val currentTitle = mutableStateOf("")
    val errorMessage = mutableStateOf<String?>(null)
    val statusMessage: String? get() = errorMessage.value

    val playMode = mutableStateOf("list")
    @get:JvmName("playQualityValue")
    var playQuality by mutableStateOf("320")
    val playSpeed = mutableStateOf(1f)
    val autoNext = mutableStateOf(true)
    val skipSilence = mutableStateOf(false)
    val outputMode = mutableStateOf("off")
    val lyricStyle = mutableStateOf("glow")

    private var loadJob: Job? = null
    private var positionJob: Job? = null

    private val listener = object : Player.Listener {
        override fun onIsPlayingChanged(playing: Boolean) {
            isPlaying.value = playing
            positionJob?.cancel()
            positionJob = if (playing) scope.launch {
                while (true) {
                    updatePosition()
                    delay(250)
                }
            } else null
            updatePosition()
        }

        override fun onPlaybackStateChanged(state: Int) {
            val exo = player ?: return
            if (state == Player.STATE_READY) {
                isReady.value = true
                if (exo.duration > 0) durationMs.longValue = exo.duration
            }
            if (state == Player.STATE_ENDED && autoNext.value) playNext()
        }

        override fun onPlayerError(error: PlaybackException) {
            setError("播放出错：${currentSong?.title.orEmpty()}")
        }
    }

    /** Creates the player with the saved settings and restores the last session; later calls only take the context. */
    fun init(context: Context) {
        val app = context.applicationContext
        appContext = app
        if (playContext == null) playContext = app
        if (player != null) return
        val prefs = app.getSharedPreferences("jialing_music", Context.MODE_PRIVATE)
        playMode.value = PlayerPreferences.getPlayMode(app)
        playQuality = PlayerPreferences.getPlayQuality(app)
        outputMode.value = PlayerPreferences.getEqPreset(app)
        playSpeed.value = prefs.getFloat("play_speed", 1f)
        autoNext.value = prefs.getBoolean("auto_next", true)
        skipSilence.value = prefs.getBoolean("skip_silence", false)
        lyricStyle.value = prefs.getString("lyric_style", "glow").orEmpty().ifBlank { "glow" }
        // The vocal/accompaniment mix runs in the audio sink, before the audio reaches the device.
        val renderers = object : DefaultRenderersFactory(app) {
            override fun buildAudioSink(context: Context, enableFloatOutput: Boolean, enableAudioTrackPlaybackParams: Boolean): AudioSink =
                DefaultAudioSink.Builder(context)
                    .setEnableFloatOutput(enableFloatOutput)
                    .setEnableAudioTrackPlaybackParams(enableAudioTrackPlaybackParams)
                    .setAudioProcessors(arrayOf(AccompanyAudioProcessor()))
                    .build()

            // Songs have no picture: no video renderers, nor the frame-timing thread they start.
            override fun buildVideoRenderers(
                context: Context, extensionRendererMode: Int, mediaCodecSelector: MediaCodecSelector, enableDecoderFallback: Boolean,
                eventHandler: Handler, eventListener: VideoRendererEventListener, allowedVideoJoiningTimeMs: Long, out: ArrayList<Renderer>,
            ) = Unit
        }
        val exo = ExoPlayer.Builder(app, renderers).build()
        exo.addListener(listener)
        player = exo
        exo.setPlaybackParameters(PlaybackParameters(playSpeed.value))
        applySkipSilence(exo)
        EqualizerHelper.applyPreset(outputMode.value)
        LastSessionRestorer.restore(app)
    }

    fun play(context: Context, song: MusicSong, queue: List<MusicSong>) = playFrom(context, song, queue, 0L)

    /**
     * Makes [song] current with [queue] as the queue and plays it from [positionMs]: a downloaded
     * file when there is one, else the URL the repository finds at the current quality.
     */
    @JvmStatic
    fun playFrom(context: Context, song: MusicSong, queue: List<MusicSong>, positionMs: Long) {
        player?.stop()
        val ctx = context.applicationContext
        appContext = ctx
        playContext = ctx
        this.queue = queue
        currentSong = song
        lyrics = emptyList()
        resumePositionMs = 0L
        this.positionMs.longValue = positionMs
        durationMs.longValue = song.durationMs
        isReady.value = false
        errorMessage.value = null
        isLoading.value = true
        val quality = playQuality
        loadJob?.cancel()
        loadJob = scope.launch {
            val uri = runCatching { withContext(Dispatchers.IO) { playableUri(ctx, song, quality) } }.getOrNull()
            ensureActive()
            isLoading.value = false
            val exo = player
            if (uri.isNullOrBlank() || exo == null) {
                setError("获取播放链接失败：${song.title}")
                return@launch
            }
            exo.setMediaItem(MediaItem.fromUri(uri), positionMs)
            exo.prepare()
            exo.play()
            RecentPlayStore.addRecent(ctx, song)
            saveSession()
            val lines = runCatching { withContext(Dispatchers.IO) { MusicRepository.lyrics(song) } }.getOrNull()
            ensureActive()
            lyrics = lines.orEmpty()
        }
    }

    private suspend fun playableUri(context: Context, song: MusicSong, quality: String): String =
        DownloadedSongs.findDownloadedFile(context, song)?.let { Uri.fromFile(it).toString() } ?: resolveUrlCrossRoutes(song, quality)

    fun togglePlayPause(context: Context) {
        val song = currentSong ?: return
        val exo = player ?: return
        when {
            // Nothing loaded: a restored session, or a load that failed; start it at the saved position.
            exo.playbackState == Player.STATE_IDLE -> if (!isLoading.value) playFrom(context, song, queue, resumePositionMs)
            exo.playWhenReady && exo.playbackState != Player.STATE_ENDED -> exo.pause()
            else -> {
                if (exo.playbackState == Player.STATE_ENDED) exo.seekTo(0L)
                exo.play()
            }
        }
    }

    /** The next song by the play mode: the following one in the queue (the first after the last), the same one again, or a random one. */
    fun playNext() {
        val context = playContext ?: appContext ?: return
        val list = queue
        if (list.isEmpty()) return
        when (playMode.value) {
            "shuffle" -> playRandom(context, list)
            "single" -> playFrom(context, currentSong ?: list[0], list, 0L)
            else -> {
                val index = list.indexOfFirst { it.key() == currentSong?.key() }
                playFrom(context, list[(index + 1) % list.size], list, 0L)
            }
        }
    }

    /** Plays a random song of [queue], another than the current one when there is one. */
    fun playRandom(context: Context, queue: List<MusicSong>) {
        if (queue.isEmpty()) return
        val others = queue.filter { it.key() != currentSong?.key() }.ifEmpty { queue }
        playFrom(context, others.random(), queue, 0L)
    }

    fun getCurrentSong(): MusicSong? = currentSong

    @JvmStatic
    fun getQueue(): List<MusicSong> = queue

    fun getPlayMode(): String = playMode.value

    fun getPlayQuality(): String = playQuality

    fun setLoading(loading: Boolean) {
        isLoading.value = loading
    }

    /** Posts a message for the user (shown as a toast); null clears it. */
    fun setError(message: String?) {
        errorMessage.value = message
    }

    fun applySkipSilence(player: ExoPlayer) {
        player.skipSilenceEnabled = skipSilence.value
    }

    private fun updatePosition() {
        val exo = player ?: return
        if (exo.playbackState != Player.STATE_IDLE) positionMs.longValue = exo.currentPosition
    }

    /** Writes the current song, the queue, the position and the play mode for LastSessionRestorer. */
    @JvmStatic
    fun saveSession() {
        val context = appContext ?: return
        val song = currentSong ?: return
        updatePosition()
        val json = JSONObject()
            .put("song", SongJson.songToJson(song))
            .put("queue", JSONArray().apply { queue.forEach { put(SongJson.songToJson(it)) } })
            .put("positionMs", positionMs.longValue)
            .put("playMode", playMode.value)
            .put("savedAt", System.currentTimeMillis())
        synchronized(SongJson.lock) {
            runCatching { File(context.filesDir, "last_session.json").writeText(json.toString()) }
        }
    }
}
