/*
 * Builds the library's full-screen sections (favorites, play history, new songs and the play
 * queue) and the small pieces they share: a tab chip row, a back button and a centered status
 * message. Each screen goes through SectionWithContent, which stacks a header with a back action
 * above a content area. Screens keep their lists in MutableState holders created with remember and
 * pass the holders themselves, not just their values, to the loader and content functions.
 * LaunchedEffect keys decide when loading runs again, and the header subtitle is recomputed from
 * the current list sizes on each recomposition.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.OnlinePlaylist
import com.jl.music.platform.data.RecentPlayStore
import com.jl.music.platform.data.Song
import com.jl.music.player.MusicPlayer

@Composable
fun SelectableChipRow(selectedIndex: Int, onSelect: (Int) -> Unit) {
    // weight(1f) on each chip gives the three chips equal widths, with 10dp gaps between them.
    Row(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        // Each label's list index is the value passed to onSelect and compared with selectedIndex,
        // so the label order fixes the tab numbering; a selectedIndex outside 0..2 highlights no
        // chip.
        listOf("音乐", "歌单", "歌手").forEachIndexed { index, label ->
            val selected = selectedIndex == index
            // Selection swaps both colors together: a primary background with onPrimary text when
            // selected, otherwise surfaceContainerHigh with onSurfaceVariant.
            Surface(
                // pressable chip with tab semantics
                modifier = Modifier.weight(1f).height(42.dp).springClickable(preset = SpringPreset.CHIP, role = Role.Tab) { onSelect(index) },
                shape = RoundedCornerShape(14.dp),
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.surfaceContainerHigh,
            ) { Box(contentAlignment = Alignment.Center) { Text(label, color = if (selected) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSurfaceVariant, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge) } }
        }
    }
}

@Composable fun ActionButton() {
    Surface(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(44.dp), shape = CircleShape, color = MaterialTheme.colorScheme.surfaceContainerHigh) {}
}

@Composable fun TitleSection(title: String, subtitle: String) {
    // The box fills all available space so that StatusMessage sits in the middle of the content
    // area.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { StatusMessage(title, subtitle) }
}

/**
 * The actions lambda goes into the header as its actions slot, and content fills everything below
 * the header. When actions is null, the header gets no actions.
 */
@Composable fun SectionWithContent(title: String, subtitle: String, onBack: () -> Unit, actions: (@Composable () -> Unit)? = null, content: @Composable () -> Unit) {
    // The background is painted on the whole column, behind both the header and the content area.
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        TopBarWithBack(title, subtitle, onBack, actions = actions)
        // the header already handles the top inset
        Box(Modifier.fillMaxSize().windowInsetsPadding(WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom))) { content() }
    }
}

@Composable fun FavoritesScreen(refreshKey: Int, onBack: () -> Unit, onSongClick: (Song, List<Song>) -> Unit, onPlaylistClick: (OnlinePlaylist) -> Unit, onArtistClick: (MusicArtist) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    // Each list lives in its own holder, and the holder itself is passed to loadFavorites and the
    // tab content so they can both read and replace it.
    val songsState = remember { mutableStateOf<List<Song>>(emptyList()) }
    val playlistsState = remember { mutableStateOf<List<OnlinePlaylist>>(emptyList()) }
    val artistsState = remember { mutableStateOf<List<MusicArtist>>(emptyList()) }
    val songs by songsState
    val playlists by playlistsState
    val artists by artistsState
    val refreshTick = remember { mutableIntStateOf(0) }
    // Only the selected tab is held with rememberSaveable, so it survives recreation; the lists
    // start empty again and are refilled because the effect runs again.
    val selectedTab = rememberSaveable { mutableIntStateOf(0) }
    // Changing refreshKey or refreshTick.intValue cancels any running load and reloads all three
    // snapshots, so incrementing refreshTick refreshes the lists without changing refreshKey.
    LaunchedEffect(refreshKey, refreshTick.intValue) { loadFavorites(context, songsState, playlistsState, artistsState) }
    val total = songs.size + playlists.size + artists.size
    // With 3 songs, 0 playlists and 2 artists this gives "3 首 · 0 个歌单 · 2 位歌手"; a zero count is
    // still shown unless all three are zero, and only then is the fixed fallback text used.
    val subtitle = if (total == 0) "本机收藏" else listOf("${songs.size} 首", "${playlists.size} 个歌单", "${artists.size} 位歌手").joinToString(" · ")
    SectionWithContent("我的收藏", subtitle, onBack, content = {
        MusicLibraryTabContent(modifier, selectedTab, onSongClick, context, onPlaylistClick, onArtistClick, songsState, refreshTick, playlistsState, artistsState)
    })
}

@Composable fun HistoryScreen(refreshKey: Int, onBack: () -> Unit, onSongClick: (Song, List<Song>) -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val historyState = remember { mutableStateOf<List<Song>>(emptyList()) }
    val history by historyState
    // History is fetched again only when refreshKey changes, not when this screen recomposes.
    LaunchedEffect(refreshKey) { loadHistorySongs(context, historyState) }
    // The clear chip gets the same holder the loader writes, so the list it changes is the one the
    // subtitle and SongListContent read.
    SectionWithContent("播放历史", if (history.isEmpty()) "本机记录" else "共 ${history.size} 首", onBack, actions = { ClearHistoryChip(context, historyState) }, content = {
        SongListContent(modifier, onSongClick, historyState)
    })
}

@Composable fun NewSongsScreen(source: String, onBack: () -> Unit, onSongClick: (Song, List<Song>) -> Unit, modifier: Modifier = Modifier) {
    val songs = remember { mutableStateOf<List<Song>>(emptyList()) }
    // loading starts true, so the panel starts out in its loading state rather than showing an
    // empty list before NewSongsLoader runs.
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    // Keyed on source, so switching to another source cancels the running load and starts a new
    // one; the holders are not reset here first.
    LaunchedEffect(source) { NewSongsLoader(loading, error, source, songs) }
    SectionWithContent("新歌速递", if (songs.value.isEmpty()) source else "$source · 共 ${songs.value.size} 首", onBack, content = { SongListPanel(onSongClick, loading, error, songs) })
}

@Composable fun PlayQueueScreen(onBack: () -> Unit, modifier: Modifier = Modifier) {
    // The queue is read straight from MusicPlayer during composition, so the subtitle and
    // QueueContent both use the same snapshot of it.
    val queue = MusicPlayer.queue
    SectionWithContent("播放队列", if (queue.isEmpty()) "暂无队列" else "共 ${queue.size} 首", onBack, content = {
        QueueContent(queue, modifier)
    })
}

@Composable fun BackButton(onBack: () -> Unit) {
    // The 28dp circular surface is the whole touch target, and the ICON spring preset drives the
    // press animation before onBack runs.
    Surface(modifier = Modifier.size(28.dp).springClickable(preset = SpringPreset.ICON, onClick = onBack), shape = CircleShape, color = MaterialTheme.colorScheme.surfaceContainerHigh) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
    }
}
