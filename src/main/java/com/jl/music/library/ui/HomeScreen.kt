package com.jl.music.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.lrh.compose.springClickable
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.Artist
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist

/**
 * Home screen column that lays out the recent plays, boards, artists, new songs and playlists
 * sections in that order, reading each section's data from uiState.value.
 */
@Composable
fun HomeSectionsContent(
    onPlay: (MusicSong, List<MusicSong>) -> Unit,
    onHistoryClick: () -> Unit,
    onBoardClick: (Board) -> Unit,
    onRankListClick: () -> Unit,
    onArtistClick: (Artist) -> Unit,
    onArtistListClick: () -> Unit,
    onNewSongsClick: () -> Unit,
    onPlaylistClick: (OnlinePlaylist) -> Unit,
    onPlaylistListClick: () -> Unit,
    uiState: MutableState<HomeUiState>
) {
    // The content fills the full width, with 18 of padding above and 28 below.
    // Consecutive sections are spaced 26 apart.
    Column(Modifier.fillMaxWidth().padding(top = 18.dp, bottom = 28.dp), verticalArrangement = Arrangement.spacedBy(26.dp)) {
        // uiState.value is read separately for each section, so every section gets the value
        // current at that point in this pass.
        // A tapped song plays with its own section's list as the queue.
        RecentPlaySection(uiState.value.recent, { onPlay(it, uiState.value.recent) }, onHistoryClick)
        BoardSection(uiState.value.boards, onBoardClick, onRankListClick)
        ArtistSection(uiState.value.artists, onArtistClick, onArtistListClick)
        // The row and its play button both play the new songs.
        val newSongClick: (MusicSong) -> Unit = { onPlay(it, uiState.value.newSongs) }
        NewReleaseSection(uiState.value.newSongs, newSongClick, newSongClick, onNewSongsClick)
        PlaylistSection(uiState.value.playlists, onPlaylistClick, onPlaylistListClick)
    }
}

/**
 * The home tab: title, the search entry, the source chips and, for the chosen source, the
 * sections; each section's "更多"/"全部" opens its page. A load that finds nothing shows its error
 * with a retry.
 */
@Composable
fun HomeScreen(
    selectedSource: String,
    onSourceChange: (String) -> Unit,
    onSearchClick: () -> Unit,
    onBoardClick: (Board) -> Unit,
    onPlaylistClick: (OnlinePlaylist) -> Unit,
    onSongClick: (MusicSong, List<MusicSong>) -> Unit,
    onRankListClick: () -> Unit,
    onPlaylistListClick: () -> Unit,
    onArtistListClick: () -> Unit,
    onArtistClick: (MusicArtist) -> Unit,
    onHistoryClick: () -> Unit,
    onNewSongsClick: () -> Unit,
) {
    val context = LocalContext.current
    val uiState = remember { mutableStateOf(HomeUiState()) }
    val reloadKey = remember { mutableIntStateOf(0) }
    LaunchedEffect(selectedSource, reloadKey.intValue) { loadHomeState(context, selectedSource, uiState) }

    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        Box(Modifier.padding(horizontal = 20.dp, vertical = 10.dp)) { TitleContent() }
        Surface(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).height(46.dp)
                .springClickable(preset = SpringPreset.CARD, onClick = onSearchClick),
            shape = CircleShape,
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
        ) {
            Box(contentAlignment = Alignment.CenterStart) { SearchFieldContent() }
        }
        Box(Modifier.padding(top = 10.dp)) { FilterChips(selectedSource, onSourceChange) }
        val state = uiState.value
        if (state.loading) {
            StatusMessage("正在加载…")
        } else {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                if (state.error != null) {
                    StatusMessage(state.error)
                    Surface(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                            .springClickable(preset = SpringPreset.BUTTON, onClick = { reloadKey.intValue++ }),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.secondaryContainer,
                    ) {
                        Box(Modifier.padding(vertical = 10.dp)) { RetryButtonContent() }
                    }
                }
                HomeSectionsContent(
                    onSongClick, onHistoryClick, onBoardClick, onRankListClick, onArtistClick, onArtistListClick,
                    onNewSongsClick, onPlaylistClick, onPlaylistListClick, uiState,
                )
            }
        }
    }
}
