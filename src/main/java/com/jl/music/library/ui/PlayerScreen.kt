/*
 * Draws the player and lyric screens with Jetpack Compose, reading the current song, the lyric
 * lines and the current lyric index from the MusicPlayer singleton on each recomposition.
 * PlayerScreen stacks a cover backdrop, a lyric list that fades lines by distance from the current
 * index, and transport and action buttons. It also keeps local flags that open the settings
 * dialog, the vocal sheet, the overflow menu and the playlist picker. LyricLine colours one lyric
 * line by playback position, per character when timing exists. LyricsScreen is a full-page lyric
 * view. playPrevious walks the queue backwards, or picks at random in shuffle mode.
 */
package com.jl.music.library.ui

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.MoreVert
import androidx.compose.material.icons.automirrored.rounded.QueueMusic
import androidx.compose.material.icons.rounded.Settings
import androidx.compose.material.icons.rounded.SkipNext
import androidx.compose.material.icons.rounded.SkipPrevious
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.LrcLine
import com.jl.music.player.MusicPlayer
import kotlin.math.abs

/**
 * Chooses between two rendering paths. Lines without per-character timing get one split Text.
 * Timed lines get one Text per character inside a centred FlowRow. The style string is compared
 * only with "glow" and "bounce"; any other value gives a plain colour blend with no scale and no
 * shadow.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LyricLine(
    line: LrcLine,
    positionMs: Long,
    style: String,
    textStyle: TextStyle
) {
    val active = MaterialTheme.colorScheme.primary
    val accent = MaterialTheme.colorScheme.tertiary
    val inactive = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.42f)
    if (line.chars.isEmpty()) {
        // Without per-character timing the line is revealed linearly over 2.5 s
        val fraction = ((positionMs - line.timeMs).toFloat() / 2500L).coerceIn(0f, 1f)
        // Example: a 10-character line that started 1000 ms ago gives fraction 0.4 and split 4, so
        // the first four characters use the active colour. A position before timeMs gives a
        // negative fraction, which is clamped to 0, so the whole line stays inactive.
        val split = (line.text.length * fraction).toInt().coerceIn(0, line.text.length)
        val annotated = buildAnnotatedString {
            withStyle(SpanStyle(color = active, fontWeight = FontWeight.Normal)) {
                append(line.text.substring(0, split))
            }
            withStyle(SpanStyle(color = inactive, fontWeight = FontWeight.Light)) {
                append(line.text.substring(split))
            }
        }
        Text(text = annotated, modifier = Modifier.fillMaxWidth(), style = textStyle)
        return
    }
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalArrangement = Arrangement.Center
    ) {
        line.chars.forEachIndexed { i, char ->
            val progress = when {
                positionMs <= char.startMs -> 0f
                // A zero or negative duration counts as fully sung as soon as the start time is
                // reached, which also prevents dividing by zero below.
                char.durationMs <= 0L || positionMs >= char.startMs + char.durationMs -> 1f
                else -> (positionMs - char.startMs).toFloat() / char.durationMs
            }.coerceIn(0f, 1f)
            val color = if (style == "glow") {
                // Sung colour drifts from primary towards tertiary along the line
                val spread = i.toFloat() / maxOf(line.chars.size - 1, 1) * 0.75f
                // Worked spread: on a 5-character line, index 2 gives 2 / 4 * 0.75 = 0.375 of the
                // way from primary to tertiary. The maxOf keeps a one-character line from dividing
                // by zero and gives it spread 0.
                lerp(inactive, lerp(active, accent, spread), progress)
            } else {
                lerp(inactive, active, progress)
            }
            val scale = if (style == "bounce") {
                // The bounce peaks at progress 0.28, where the bracket is 1 and the scale is 1.18.
                // At progress 0.64 the bracket is 0.5, giving scale 1.09. At progress 1 the
                // bracket is 0, and outside the open range the scale stays at 1.
                1f + (
                    if (progress > 0f && progress < 1f) {
                        (1f - abs(progress - 0.28f) / 0.72f).coerceIn(0f, 1f)
                    } else {
                        0f
                    }
                ) * 0.18f
            } else {
                1f
            }
            // The shadow alpha grows with progress up to 0.5. The zero offset centres the blur as
            // a halo around the glyph rather than a drop shadow.
            val glow = if (style == "glow" && progress > 0f) {
                textStyle.copy(
                    shadow = Shadow(
                        color = active.copy(alpha = progress * 0.5f),
                        offset = Offset.Zero,
                        blurRadius = 18f
                    )
                )
            } else {
                textStyle
            }
            Text(
                text = char.text,
                modifier = Modifier.graphicsLayer { scaleX = scale; scaleY = scale },
                color = color,
                fontWeight = FontWeight.Normal,
                style = glow
            )
        }
    }
}

/**
 * Lays out the now-playing page over a cover backdrop. The landscape flag read from the
 * configuration is forwarded to onOpenLyrics, so the lyrics page can choose its layout.
 */
@Composable
fun PlayerScreen(onBack: () -> Unit, onOpenQueue: () -> Unit, onOpenLyrics: (landscape: Boolean) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val song = MusicPlayer.currentSong
    val lyrics = MusicPlayer.lyrics
    val currentIndex = MusicPlayer.currentLyricIndex
    val listState = rememberLazyListState()
    var showSettings by remember { mutableStateOf(false) }
    var showVocalDial by remember { mutableStateOf(false) }
    // These two flags are kept as MutableState objects rather than delegated vars, because they
    // are passed by reference into dropdownMenuContent.
    val menuExpanded = remember { mutableStateOf(false) }
    val pickerVisible = remember { mutableStateOf(false) }
    val landscape = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Runs again whenever the current index or the lyrics length changes. The range check keeps the
    // scroll target inside the list when the index is negative or the list has shrunk.
    LaunchedEffect(currentIndex, lyrics.size) {
        if (currentIndex in lyrics.indices) {
            listState.animateScrollToItem(currentIndex)
        }
    }

    Box(modifier.fillMaxSize()) {
        // With no current song, the backdrop receives an empty cover string and seed 0.
        MacaroonCover(song?.cover ?: "", song?.coverSeed ?: 0)
        Column(
            modifier = Modifier
                .fillMaxSize()
                .windowInsetsPadding(WindowInsets.safeDrawing)
                .padding(horizontal = 20.dp)
        ) {
            // Top bar
            Spacer(Modifier.height(10.dp))
            Row(modifier = Modifier.fillMaxWidth()) {
                Surface(
                    shape = RoundedCornerShape(34.dp),
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                    tonalElevation = 1.dp
                ) {
                    Text(
                        text = song?.title ?: "",
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                }
            }

            // Lyrics
            Spacer(Modifier.height(14.dp))
            // Both branches take weight(1f), so the transport rows stay at the bottom whether or
            // not lyrics exist.
            if (lyrics.isEmpty()) {
                Box(modifier = Modifier.fillMaxWidth().weight(1f), contentAlignment = Alignment.Center) {
                    StatusMessage("暂无歌词...")
                }
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    state = listState,
                    contentPadding = PaddingValues(start = 24.dp, top = 12.dp, end = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(22.dp)
                ) {
                    items(lyrics.size) { idx ->
                        val dist = abs(idx - currentIndex)
                        val distNorm = (dist / 5f).coerceIn(0f, 1f)
                        val alpha = 1f - distNorm * 0.75f
                        val scale = 1f - distNorm * 0.12f
                        Text(
                            text = lyrics[idx].text,
                            modifier = Modifier
                                .fillMaxWidth()
                                .graphicsLayer { this.alpha = alpha; scaleX = scale; scaleY = scale },
                            fontWeight = if (dist == 0) FontWeight.Bold else FontWeight.Normal
                        )
                    }
                }
            }

            // Transport
            Spacer(Modifier.height(6.dp))
            NowPlayingUi.ProgressSlider()
            Spacer(Modifier.height(6.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The play/pause tile passes the composition's context into togglePlayPause. The
                // icon inside comes from PlayPauseButtonContent.
                Surface(
                    modifier = Modifier
                        .size(58.dp)
                        .springClickable(
                            preset = SpringPreset.CHIP,
                            role = Role.Button,
                            label = "播放或暂停",
                            onClick = { MusicPlayer.togglePlayPause(context) }
                        ),
                    shape = RoundedCornerShape(18.dp),
                    color = MaterialTheme.colorScheme.primary
                ) {
                    Box(contentAlignment = Alignment.Center) {
                        PlayPauseButtonContent()
                    }
                }
                Spacer(Modifier.width(16.dp))
                Column(modifier = Modifier.weight(1f)) {
                    NowPlayingTitle()
                    Spacer(Modifier.height(2.dp))
                    NowPlayingSubtitle()
                }
                // Skip-back goes through the local playPrevious with its queue logic, while
                // skip-forward calls MusicPlayer.playNext directly.
                CircleIconButton(Icons.Rounded.SkipPrevious, "上一首", { playPrevious() })
                Spacer(Modifier.width(8.dp))
                CircleIconButton(Icons.Rounded.SkipNext, "下一首", { MusicPlayer.playNext() })
            }
            Spacer(Modifier.height(16.dp))
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircleIconButton(
                    Icons.AutoMirrored.Rounded.ArrowBack,
                    "回到播放页",
                    onBack,
                    size = 50.dp,
                    tint = MaterialTheme.colorScheme.surfaceContainerHigh
                )
                CircleIconButton(Icons.AutoMirrored.Rounded.QueueMusic, "播放队列", onOpenQueue, size = 50.dp)
                // Lyrics open in landscape when the screen is turned sideways.
                Surface(
                    modifier = Modifier.size(50.dp).springClickable(preset = SpringPreset.ICON, role = Role.Button, label = "歌词") { onOpenLyrics(landscape) },
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.surfaceContainerHigh
                ) { WordLabelContent() }
                // The overflow menu and the playlist picker exist only while a song is loaded,
                // since both receive that song. Dismissing the picker resets pickerVisible, which
                // removes it from composition.
                if (song != null) {
                    Box {
                        CircleIconButton(Icons.Rounded.MoreVert, "更多操作", { menuExpanded.value = true }, size = 50.dp)
                        DropdownMenu(menuExpanded.value, { menuExpanded.value = false }, content = dropdownMenuContent(context, song, MusicPlayer.scope, menuExpanded, pickerVisible))
                        if (pickerVisible.value) AddSongToPlaylistDialog(song) { pickerVisible.value = false }
                    }
                }
                CircleIconButton(
                    Icons.Rounded.Settings,
                    "播放设置",
                    { showSettings = true },
                    size = 50.dp,
                    tint = MaterialTheme.colorScheme.surfaceContainerHigh
                )
            }
            Spacer(Modifier.height(12.dp))
        }

        // Settings sheet
        if (showSettings) {
            // The second callback clears showSettings before setting showVocalDial, so the vocal
            // sheet replaces the settings dialog instead of stacking on it.
            PlaybackSettingsDialog(
                { showSettings = false },
                {
                    showSettings = false
                    showVocalDial = true
                }
            )
        }
        if (showVocalDial) {
            VocalBalanceSheet({ showVocalDial = false })
        }
    }
}

/**
 * Draws three static rounded bars, 16, 24 and 12 dp tall, in the primary colour. The bars do not
 * animate.
 */
@Composable
fun EqualizerBars(modifier: Modifier = Modifier) {
    val color = MaterialTheme.colorScheme.primary
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(3.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        for (barHeight in listOf(16.dp, 24.dp, 12.dp)) {
            Box(Modifier.size(4.dp, barHeight).background(color, RoundedCornerShape(2.dp)))
        }
    }
}

/** The previous song of the queue (the last one before the first); in shuffle mode a random one. */
private fun playPrevious() {
    val queue = MusicPlayer.getQueue()
    val ctx = MusicPlayer.playContext
    // Nothing happens unless a play context exists, the login check passes and the queue is
    // non-empty. The login check runs before the queue test because of short-circuit order.
    if (ctx != null && LoginGuard.ensureLoggedIn(ctx) && queue.isNotEmpty()) {
        if (MusicPlayer.getPlayMode() == "shuffle") {
            MusicPlayer.playRandom(ctx, queue)
        } else {
            // The current song is matched by key. If it is absent from the queue, cur is -1 and
            // nothing plays.
            val cur = queue.indexOfFirst { it.key() == MusicPlayer.getCurrentSong()?.key() }
            // Adding queue.size before the modulo keeps the index non-negative. With 4 songs and
            // cur 0, (0 - 1 + 4) % 4 = 3 selects the last song. A one-song queue plays nothing,
            // and playback starts at position 0.
            if (cur >= 0 && queue.size > 1) MusicPlayer.playFrom(ctx, queue[(cur - 1 + queue.size) % queue.size], queue, 0L)
        }
    }
}

/**
 * The lyrics page: every line of the current song, the current one sung character by character
 * and kept in view; in landscape the cover stands beside the lines.
 */
@Composable
fun LyricsScreen(landscape: Boolean, onBack: () -> Unit) {
    val song = MusicPlayer.currentSong
    val lyrics = MusicPlayer.lyrics
    val currentIndex = MusicPlayer.currentLyricIndex
    val listState = rememberLazyListState()
    // The effect re-runs when the lyric index or the lyric count changes. It builds a
    // LyricScrollContinuation from the index, the list and the list state, then invokes it inside
    // the effect's coroutine.
    LaunchedEffect(currentIndex, lyrics.size) { LyricScrollContinuation(currentIndex, lyrics, listState)() }
    Box(Modifier.fillMaxSize()) {
        MacaroonCover(song?.cover ?: "", song?.coverSeed ?: 0)
        Column(Modifier.fillMaxSize()) {
            TopBarWithBack(song?.title ?: "歌词", song?.artist, onBack)
            // This row pads only for horizontal and bottom safe-drawing insets; the top inset is
            // not applied here.
            Row(Modifier.fillMaxWidth().weight(1f).windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))) {
                // The cover pane appears only in landscape with a song loaded. It and the lyric
                // pane each take weight 1 and split the row evenly; otherwise the lyrics fill the
                // whole width.
                if (landscape && song != null) {
                    BoxWithConstraints(Modifier.weight(1f).fillMaxHeight().padding(24.dp), content = songCoverContent(song))
                }
                if (lyrics.isEmpty()) {
                    Box(Modifier.weight(1f).fillMaxHeight(), contentAlignment = Alignment.Center) { StatusMessage("暂无歌词") }
                } else {
                    LazyColumn(
                        modifier = Modifier.weight(1f).fillMaxHeight(),
                        state = listState,
                        contentPadding = PaddingValues(horizontal = 24.dp, vertical = 32.dp),
                        verticalArrangement = Arrangement.spacedBy(18.dp)
                    ) {
                        // Each row receives its own index, the current index and the full lyric
                        // list, rather than a single line.
                        items(lyrics.size) { index -> LyricRow(index, currentIndex, lyrics) }
                    }
                }
            }
        }
    }
}
