/*
 * Shows the bar a song list uses while in selection mode and carries out its actions on the chosen
 * songs. The stateful overload takes the shared SelectionState and works out which of its songs
 * are chosen, then passes that count, remembered download state and click handlers to the drawing
 * overload. Favouriting and downloading are done by onFavSelected and onDownloadSelected, each of
 * which filters the songs against the selected keys again when clicked. The download row holds its
 * own busy flag and progress pair, which it gives to batchDownloadCoroutine in the caller's scope.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.PressEffect
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Draws only from its parameters, with no state of its own: a header row with the count and two
 * chips, then either a download-progress row or three action chips.
 */
@Composable
fun SelectionActionBar(
    selectedCount: Int,
    totalCount: Int,
    onFavoriteClick: () -> Unit,
    downloadProgress: Pair<Int, Int>?,
    downloading: Boolean,
    onDownloadClick: () -> Unit,
    onSelectAllClick: () -> Unit,
    onDoneClick: () -> Unit,
    onPlayClick: () -> Unit
) {
    // The two positional values are the horizontal padding (16) and the vertical padding (10).
    Column(modifier = Modifier
        .padding(16.dp,10.dp)
        ){
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "已选 $selectedCount / $totalCount",
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.labelLarge
            )
            // The weighted spacer takes the free width, which pushes both chips to the right end
            // of the header.
            Spacer(Modifier.weight(1f))
            Surface(
                modifier = Modifier.springClickable(preset = PressEffect.CHIP, onClick = onSelectAllClick),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surfaceContainerHighest
            ) {
                // Picks the label by count: 3 of 10 gives 全选 and 10 of 10 gives 取消全选; with an
                // empty list (0 of 0) it also shows 取消全选.
                Text(
                    text = if (selectedCount < totalCount) "全选" else "取消全选",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    style = MaterialTheme.typography.labelLarge
                )
            }
            Spacer(Modifier.width(8.dp))
            Surface(
                modifier = Modifier.springClickable(preset = PressEffect.CHIP, onClick = onDoneClick),
                shape = CircleShape,
                color = MaterialTheme.colorScheme.surfaceContainerHighest
            ) {
                Text(
                    text = "完成",
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp),
                    style = MaterialTheme.typography.labelLarge
                )
            }
        }
        Spacer(Modifier.height(8.dp))
        // While downloading is true, the action chips are not drawn, so the bar offers no second
        // download until the flag goes back to false.
        if (downloading) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                CircularProgressIndicator(Modifier.size(16.dp))
                Spacer(Modifier.width(8.dp))
                // The pair is read as (done, total), so (2, 5) shows "下载中 2/5…"; a null pair shows
                // the label without counts.
                Text(
                    text = downloadProgress?.let { (done, total) ->
                        "下载中 $done/$total…"
                    } ?: "下载中…",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium
                )
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Every chip gets the same flag, selectedCount > 0.
                LabeledIconChip(Icons.Filled.Favorite, "收藏", selectedCount > 0, onFavoriteClick)
                LabeledIconChip(Icons.Filled.Download, "下载", selectedCount > 0, onDownloadClick)
                LabeledIconChip(Icons.Filled.PlayArrow, "播放所选", selectedCount > 0, onPlayClick)
            }
        }
    }
}

/**
 * The bar of a song list in selection mode: counts the chosen songs among [songs] and acts on
 * them; 播放所选 plays them in the list's order, 完成 leaves selection mode. Downloads run in the
 * list's [scope], so they go on when the bar goes.
 */
@Composable
fun SelectionActionBar(selection: SelectionState, songs: List<MusicSong>, onPlay: (MusicSong, List<MusicSong>) -> Unit, scope: CoroutineScope) {
    val context = LocalContext.current
    // Both states are remembered across recompositions, and the download handler receives them as
    // busy and progress.
    val downloading = remember { mutableStateOf(false) }
    val progress = remember { mutableStateOf<Pair<Int, Int>?>(null) }
    // Recomputed on each recomposition and kept in the list's order; selected keys that match no
    // song in songs are left out of the count.
    val chosen = songs.filter { it.key() in selection.selectedKeys }
    // Select-all adds every song's key to whatever keys are already selected; when all songs are
    // already chosen it clears the whole selection, keys outside this list included. Play passes
    // the first chosen song together with the full chosen list, and does nothing when none is
    // chosen.
    SelectionActionBar(
        selectedCount = chosen.size,
        totalCount = songs.size,
        onFavoriteClick = { onFavSelected(context, songs, selection) },
        downloadProgress = progress.value,
        downloading = downloading.value,
        onDownloadClick = { onDownloadSelected(context, scope, songs, selection, downloading, progress) },
        onSelectAllClick = { if (chosen.size < songs.size) songs.forEach(selection::select) else selection.clear() },
        onDoneClick = { selection.toggleMode() },
        onPlayClick = { chosen.firstOrNull()?.let { onPlay(it, chosen) } },
    )
}

/** 收藏 of the selection: favourites the chosen songs not yet favourites (after the login check). */
internal fun onFavSelected(context: Context, songs: List<MusicSong>, selection: SelectionState) {
    // When the login check fails, the function stops here, with nothing favourited and no toast.
    if (!LoginGuard.ensureLoggedIn(context)) return
    // Songs that are already favourites are skipped, so the toggle that follows can only add: if 5
    // are chosen and 2 are already favourites, 3 are toggled and the toast reads 已收藏 3 首.
    val added = songs.filter { it.key() in selection.selectedKeys && !FavoriteStore.isFavoriteSong(context, it.key()) }
    added.forEach { FavoriteStore.toggleFavoriteSong(context, it) }
    SplashToast.showToast(context, "已收藏 ${added.size} 首")
}

/** 下载 of the selection: downloads the chosen songs one by one, [progress] counting them. */
internal fun onDownloadSelected(
    context: Context,
    scope: CoroutineScope,
    songs: List<MusicSong>,
    selection: SelectionState,
    busy: MutableState<Boolean>,
    progress: MutableState<Pair<Int, Int>?> = mutableStateOf(null),
) {
    // The chosen list is fixed at click time, so changes to the selection after the click do not
    // alter the running download.
    val chosen = songs.filter { it.key() in selection.selectedKeys }
    scope.launch { batchDownloadCoroutine(chosen, context, busy, progress) }
}
