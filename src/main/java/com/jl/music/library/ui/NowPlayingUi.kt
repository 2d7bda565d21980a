/*
 * Small composables for the player page that read the shared MusicPlayer state directly and keep
 * little state of their own. ProgressSlider is the exception: it holds a remembered drag flag and
 * drag fraction, and while a drag is under way these override the player's position so the thumb
 * follows the finger. When the drag ends, the work passes to SeekToProgressAction. MacaroonCover
 * turns an integer seed into a hue, and the title and subtitle fall back to fixed text or an empty
 * string when no song is loaded.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.player.MusicPlayer

/** The player page's small parts: the settings captions and chips, and the seek bar. */
object NowPlayingUi {
    @Composable
    fun Caption(text: String) {
        // Bold labelLarge in onSurfaceVariant, so captions stand apart from the chips beneath
        // them.
        Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    }

    /** A settings chip, filled while [selected]. */
    @Composable
    fun Chip(text: String, selected: Boolean, onClick: () -> Unit) {
        // The selected semantics let accessibility services report the chip's on or off state, not
        // just its text.
        Surface(
            modifier = Modifier.semantics { this.selected = selected }.springClickable(preset = SpringPreset.CHIP, role = Role.Button, onClick = onClick),
            shape = RoundedCornerShape(14.dp),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHigh,
            contentColor = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant,
        ) {
            Text(text, Modifier.padding(horizontal = 14.dp, vertical = 8.dp), style = MaterialTheme.typography.labelLarge, maxLines = 1)
        }
    }

    /**
     * The seek bar: the played share of the song; a drag moves the thumb and, when it ends, seeks
     * there and saves the session (SeekToProgressAction).
     */
    @Composable
    fun ProgressSlider(modifier: Modifier = Modifier) {
        // Reading the duration state here makes the slider recompose whenever the duration
        // changes.
        val durationMs = MusicPlayer.durationMs.longValue
        // Both values are remembered, so a drag in progress survives the recompositions caused by
        // position updates.
        val seeking = remember { mutableStateOf(false) }
        val progress = remember { mutableFloatStateOf(0f) }
        // For example, position 30000 ms of 120000 ms gives 0.25. A zero or unknown duration gives
        // 0 rather than dividing by zero.
        val fraction = when {
            seeking.value -> progress.floatValue
            durationMs > 0 -> (MusicPlayer.positionMs.longValue.toFloat() / durationMs).coerceIn(0f, 1f)
            else -> 0f
        }
        // Rebuilt on each recomposition with the track colour, thumb colour and current fraction,
        // then passed to Canvas as its draw lambda.
        val drawer = ThumbCanvasDrawer(MaterialTheme.colorScheme.surfaceContainerHighest, MaterialTheme.colorScheme.primary, fraction)
        Canvas(
            modifier.fillMaxWidth().height(24.dp).progressSemantics(fraction).pointerInput(durationMs) {
                // Keying pointerInput on durationMs restarts the detector when the song changes,
                // so onDragEnd sees the current duration. A touch at x 150 on a 600 px bar gives
                // 0.25. A cancelled drag only clears seeking, so the thumb returns to the player's
                // position.
                detectHorizontalDragGestures(
                    onDragStart = { seeking.value = true; progress.floatValue = (it.x / size.width).coerceIn(0f, 1f) },
                    onDragEnd = { SeekToProgressAction(durationMs, progress, seeking).invoke() },
                    onDragCancel = { seeking.value = false },
                ) { change, _ -> progress.floatValue = (change.position.x / size.width).coerceIn(0f, 1f) }
            },
            onDraw = drawer,
        )
    }
}

/** The player page's background: the cover, faint, over a pastel wash picked by [seed]. */
@Composable
fun MacaroonCover(cover: String, seed: Int) {
    // The double modulo keeps the hue in 0 to 359 even for a negative seed. Seed -3 gives -141 %
    // 360 = -141, then (-141 + 360) % 360 = 219.
    val wash = Color.hsv((seed * 47 % 360 + 360) % 360f, 0.28f, 0.96f)
    Box(Modifier.fillMaxSize().background(Brush.verticalGradient(listOf(wash, MaterialTheme.colorScheme.background)))) {
        // With a blank cover only the gradient wash is drawn.
        if (cover.isNotBlank()) {
            AsyncImage(cover, null, Modifier.fillMaxSize().alpha(0.22f), contentScale = ContentScale.Crop)
        }
    }
}

@Composable
fun NowPlayingTitle() {
    // With no current song the title falls back to fixed text.
    Text(
        MusicPlayer.currentSong?.title ?: "未在播放",
        fontWeight = FontWeight.Bold,
        style = MaterialTheme.typography.titleLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

/** The artist, or what the player is doing: fetching the link, or its last message. */
@Composable
fun NowPlayingSubtitle() {
    val text = when {
        // Loading takes precedence over the artist. With no song and no loading the subtitle is an
        // empty string.
        MusicPlayer.isLoading.value -> "获取播放链接…"
        else -> MusicPlayer.currentSong?.artist.orEmpty()
    }
    Text(text, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
}

/** A round icon button; [tint] is its fill. */
@Composable
fun CircleIconButton(icon: ImageVector, description: String, onClick: () -> Unit, size: Dp = 44.dp, tint: Color = MaterialTheme.colorScheme.surfaceContainerHigh) {
    // The size is applied before springClickable, so the touch area matches the circle.
    Surface(
        modifier = Modifier.size(size).springClickable(preset = SpringPreset.ICON, role = Role.Button, onClick = onClick),
        shape = CircleShape,
        color = tint,
    ) {
        Box(contentAlignment = Alignment.Center) { Icon(icon, description) }
    }
}
