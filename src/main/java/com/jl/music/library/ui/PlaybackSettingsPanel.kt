/*
 * Draws the player's settings sheet and its scrollable list of option chips.
 * PlaybackSettingsDialog lays a dimming scrim under a bottom surface that fills 72% of the height,
 * and hosts PlaybackSettingsContent inside a BoxWithConstraints so the content can read maxHeight
 * for its own scrollbar. Each chip's selected state is read from MusicPlayer on every composition,
 * and its click goes to a remembered callback object. The isDownloading flag is created in the
 * dialog and shared by both download chips, so their labels change together.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.CallbackAction
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.MusicSong
import com.jl.music.player.MusicPlayer
import kotlinx.coroutines.CoroutineScope

@Composable
fun BoxWithConstraintsScope.PlaybackSettingsContent(
    scrollState: ScrollState,
    context: Context,
    onVocalSeparationClick: () -> Unit,
    song: MusicSong?,
    scope: CoroutineScope,
    isDownloading: MutableState<Boolean>,
) {
    // verticalScroll comes before the paddings, so the padding sits inside the scrolled content
    // and scrolls with it rather than staying fixed around the viewport.
    val modifier = Modifier
        .fillMaxSize()
        .verticalScroll(scrollState)
        .padding(horizontal = 24.dp)
        .padding(top = 12.dp, bottom = 28.dp)
    Column(modifier = modifier) {
        NowPlayingUi.Caption("音质")
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Highlighting compares the player's quality string with "128" and "320", so any other
            // value leaves neither chip selected. Each chip passes its own numeric code to
            // PlaybackSettingCallback. The remember keyed on context keeps that callback object
            // the same across recompositions.
            NowPlayingUi.Chip("标准 128K", MusicPlayer.getPlayQuality() == "128", remember(context) { PlaybackSettingCallback(context, 5) })
            NowPlayingUi.Chip("较高 320K", MusicPlayer.getPlayQuality() == "320", remember(context) { PlaybackSettingCallback(context, 7) })
        }
        Spacer(Modifier.height(20.dp))
        NowPlayingUi.Caption("播放模式")
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The three mode chips match getPlayMode() against "list", "single" and "shuffle". At
            // most one of them is highlighted, and none is if the mode is some other string.
            NowPlayingUi.Chip("列表循环", MusicPlayer.getPlayMode() == "list", remember(context) { PlaybackSettingCallback(context, 8) })
            NowPlayingUi.Chip("单曲循环", MusicPlayer.getPlayMode() == "single", remember(context) { PlaybackSettingCallback(context, 9) })
            NowPlayingUi.Chip("随机播放", MusicPlayer.getPlayMode() == "shuffle", remember(context) { PlaybackSettingCallback(context, 10) })
        }
        Spacer(Modifier.height(20.dp))
        NowPlayingUi.Caption("播放速度")
        Spacer(Modifier.height(8.dp))
        // This row scrolls horizontally so five speed chips still fit on narrow screens. It gets
        // its own rememberScrollState, separate from the sheet's vertical one.
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The when matches exact float values to pick fixed labels such as "1.0x" instead of
            // the default "1.0x"/"2.0x" formatting. Any value not in the list falls to the else
            // branch. Selection also uses exact float equality, so a stored speed like 1.2500001
            // highlights no chip.
            listOf(0.75f, 1f, 1.25f, 1.5f, 2f).forEach { speed ->
                val label = when (speed) { 0.75f -> "0.75x"; 1f -> "1.0x"; 1.25f -> "1.25x"; 1.5f -> "1.5x"; 2f -> "2.0x"; else -> "${speed}x" }
                NowPlayingUi.Chip(label, MusicPlayer.playSpeed.value == speed, remember(context, speed) { PlaybackSpeedCallback(context, speed) })
            }
        }
        Spacer(Modifier.height(20.dp))
        NowPlayingUi.Caption("续播")
        Spacer(Modifier.height(8.dp))
        // The label and the highlight both follow autoNext.value, so the chip reads 开 and shows
        // selected when the setting is on.
        NowPlayingUi.Chip(
            text = if (MusicPlayer.autoNext.value) "播完自动下一首：开" else "播完自动下一首：关",
            selected = MusicPlayer.autoNext.value,
            onClick = remember(context) { PlaybackSettingCallback(context, 11) },
        )
        Spacer(Modifier.height(20.dp))
        NowPlayingUi.Caption("静音段")
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            NowPlayingUi.Chip(
                text = if (MusicPlayer.skipSilence.value) "跳过静音段：开" else "跳过静音段：关",
                selected = MusicPlayer.skipSilence.value,
                onClick = remember(context) { PlaybackSettingCallback(context, 6) },
            )
        }
        Spacer(Modifier.height(20.dp))
        NowPlayingUi.Caption("下载")
        Spacer(Modifier.height(8.dp))
        Row(
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The flag is read once so both download chips are built from the same value in one
            // composition.
            val downloading = isDownloading.value
            // The remember keys include song, so switching tracks builds a new MusicActionTask for
            // the new song. isDownloading is not a key; its state object stays the same for as
            // long as the dialog is shown.
            NowPlayingUi.Chip(
                text = if (downloading) "正在下载…" else "下载当前歌曲",
                selected = downloading,
                onClick = remember(song, context, scope) { MusicActionTask(song, context, scope, isDownloading, 2) },
            )
            // This chip is never shown as selected. Only its text reflects the shared downloading
            // flag.
            NowPlayingUi.Chip(
                text = if (downloading) "下载中…" else "下载整个队列",
                selected = false,
                onClick = remember(context, scope) { { downloadQueue(context, scope, isDownloading) } },
            )
        }
        Spacer(Modifier.height(20.dp))
        NowPlayingUi.Caption("定时关闭")
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each timer chip hands its minutes and the code 3 to CallbackAction. No chip is
            // highlighted, because no active-timer state is read here.
            listOf(15 to "15 分钟", 30 to "30 分钟", 60 to "60 分钟", 90 to "90 分钟").forEach { (minutes, label) ->
                NowPlayingUi.Chip(label, selected = false, onClick = remember(context, minutes) { CallbackAction(minutes, 3, context) })
            }
            // The no-key remember builds this lambda once. It cancels any pending sleepTimerJob,
            // clears the reference, and reports the change through setError.
            NowPlayingUi.Chip("取消定时", selected = false, onClick = remember { { MusicPlayer.sleepTimerJob?.cancel(); MusicPlayer.sleepTimerJob = null; MusicPlayer.setError("已取消定时关闭") } })
        }
        Spacer(Modifier.height(20.dp))
        NowPlayingUi.Caption("人声分离")
        Spacer(Modifier.height(8.dp))
        NowPlayingUi.Chip(
            text = "人声分离",
            selected = false,
            onClick = onVocalSeparationClick,
        )
        Spacer(Modifier.height(6.dp))
        Text(
            text = "点开后在浮层里旋转齿轮调节：向左转伴奏更多，向右转人声更多，转动即刻生效，居中为原声。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
        Spacer(Modifier.height(20.dp))
        NowPlayingUi.Caption("逐字歌词")
        Spacer(Modifier.height(8.dp))
        Row(
            modifier = Modifier.horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Each pair maps a style key, compared with MusicPlayer.lyricStyle.value, to its chip
            // label. Each chip's callback is remembered per style.
            listOf(
                "sweep" to "扫光歌词",
                "glow" to "流光歌词",
                "bounce" to "弹跳歌词",
            ).forEach { (style, label) ->
                NowPlayingUi.Chip(label, MusicPlayer.lyricStyle.value == style, remember(context, style) { LyricStyleCallback(context, style) })
            }
        }
        Spacer(Modifier.height(6.dp))
        Text(
            text = "默认流光歌词：字随歌亮起并带渐变色光晕；扫光为实心填充，弹跳会让正在唱的字放大上浮。",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
    // 右侧滚动条：轨道 + 按滚动比例定位的滑块
    if (scrollState.maxValue > 0) {
        // The block runs only when maxValue is above zero, so the division below never has a zero
        // divisor. For example, with maxHeight 424dp the track is 400dp. The thumb is 22% of that
        // (88dp), clamped to 72dp. At half scroll the thumb sits at y = (400 − 72) × 0.5 + 12 =
        // 176dp.
        val trackHeight = maxHeight - 24.dp
        val thumbHeight = (trackHeight * 0.22f).coerceIn(34.dp, 72.dp)
        val fraction = (scrollState.value.toFloat() / scrollState.maxValue).coerceIn(0f, 1f)
        // The track is offset 12dp down, the same 12dp added to the thumb's y, so the thumb moves
        // only within the track.
        Surface(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = 0.dp, y = 12.dp)
                .width(4.dp)
                .height(trackHeight),
            shape = CircleShape,
            color = Color.Gray.copy(alpha = 0.9f),
        ) {}
        Surface(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .offset(x = (-1).dp, y = (trackHeight - thumbHeight) * fraction + 12.dp)
                .width(6.dp)
                .height(thumbHeight),
            shape = CircleShape,
            color = Color(0xFF2A2E36),
        ) {}
    }
}

/**
 * The settings sheet over the player page: a scrim that closes it and the settings list; the
 * 人声分离 chip hands over to [onVocalSeparationClick], which opens the vocal dial.
 */
@Composable
fun PlaybackSettingsDialog(onDismiss: () -> Unit, onVocalSeparationClick: () -> Unit) {
    val context = LocalContext.current
    // The flag lives here so it survives recomposition of the content. It goes back to false when
    // the dialog leaves composition.
    val isDownloading = remember { mutableStateOf(false) }
    Box(Modifier.fillMaxSize()) {
        // The scrim fills the whole box and is drawn first, so the sheet sits on top of it.
        // Tapping the dimmed area calls onDismiss.
        Box(
            Modifier.fillMaxSize()
                .background(Color.Black.copy(alpha = 0.42f))
                .springClickable(preset = SpringPreset.ROW, onClick = onDismiss)
        )
        Surface(
            Modifier.align(Alignment.BottomCenter).fillMaxWidth().fillMaxHeight(0.72f),
            RoundedCornerShape(28.dp, 28.dp, 0.dp, 0.dp),
            MaterialTheme.colorScheme.surfaceContainerLow,
            tonalElevation = 4.dp
        ) {
            Column {
                Text(
                    "播放设置",
                    Modifier.padding(start = 24.dp, top = 20.dp),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // weight(1f) gives the settings list whatever height is left below the title.
                // BoxWithConstraints passes that height on as maxHeight for the scrollbar.
                BoxWithConstraints(Modifier.weight(1f)) {
                    // The current song and scope are read from MusicPlayer when this composes. The
                    // scroll state is remembered inside the sheet, so it starts at the top each
                    // time the dialog opens.
                    PlaybackSettingsContent(rememberScrollState(), context, onVocalSeparationClick, MusicPlayer.currentSong, MusicPlayer.scope, isDownloading)
                }
            }
        }
    }
}
