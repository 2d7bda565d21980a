/*
 * Composable browse pages for an online music library: a paged hot-artist grid, an artist's song
 * list with a favorite toggle and multi-select, a paged playlist grid, and a ranking board list,
 * plus shared building blocks. Each paged page keeps its list, page number, loading, end and error
 * flags in remembered MutableStates. It hands them to a suspend loader (loadArtists,
 * loadArtistSongs or loadPlaylists), which fetches from MusicRepository and writes the results
 * back. Page 0 loads from a LaunchedEffect, and later pages load when a derived "near the end"
 * flag turns true. The loader's loading check keeps a second fetch from starting while one is
 * marked as running. The playlist and ranking pages switch source through FilterChips, reset their
 * state in the chip handler, and reload through an effect keyed on the source.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.PressStyle
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.MusicRepository
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist
import androidx.compose.material.icons.rounded.ChevronRight
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

/**
 * A tappable grid cell for one artist: an avatar at size 84, the name on one ellipsized line, and
 * the fans text with a suffix beneath it when that text is not blank.
 */
@Composable
fun ArtistItem(artist: MusicArtist, onClick: () -> Unit) {
    Column(
        modifier = Modifier.springClickable(preset = PressStyle.CARD, onClick = onClick),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ArtistAvatar(artist.name, artist.cover, 84f)
        Spacer(Modifier.height(8.dp))
        Text(
            artist.name,
            modifier = Modifier.fillMaxWidth(),
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium,
        )
        // Blank fans text drops the second line entirely, so such cells are one text line shorter
        // than the rest.
        if (artist.fans.isNotBlank()) {
            Text(
                artist.fans + "粉丝",
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.labelSmall,
            )
        }
    }
}

/**
 * Stacks the back-button top bar, an optional header and the body. Only the body box gets the
 * horizontal and bottom safe-drawing insets, and it fills whatever height the bar and header
 * leave.
 */
@Composable
fun ListScaffold(
    title: String,
    subtitle: String,
    onBack: () -> Unit,
    header: (@Composable () -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
    body: @Composable () -> Unit,
) {
    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        TopBarWithBack(title, subtitle, onBack, actions = trailing)
        // A null header adds nothing, so pages without chips go straight from the top bar to the
        // body.
        header?.invoke()
        Box(
            Modifier
                .fillMaxSize()
                .windowInsetsPadding(
                    WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
                ),
        ) {
            body()
        }
    }
}

/**
 * Footer for paged lists: a small spinner while loading, otherwise the end text once endReached is
 * set, otherwise nothing. The 18dp vertical padding applies in every case, so the footer keeps a
 * height even when empty.
 */
@Composable
fun LoadMoreFooter(
    loading: Boolean,
    endReached: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 18.dp),
        contentAlignment = Alignment.Center,
    ) {
        // Loading is checked first, so a fetch in progress shows the spinner even when endReached
        // is already true.
        when {
            loading -> CircularProgressIndicator(Modifier.size(20.dp))
            endReached -> Text(
                "没有更多了",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
            else -> Unit
        }
    }
}

/**
 * Paged three-column grid of hot artists. Every paging state below is written only by loadArtists;
 * this composable just reads the states and triggers the loads.
 */
@Composable
fun HotArtistsScreen(
    onBack: () -> Unit,
    onOpenArtist: (MusicArtist) -> Unit,
    selectedSourceName: String,
    modifier: Modifier = Modifier,
) {
    val artists = remember { mutableStateOf(emptyList<MusicArtist>()) }
    val currentPage = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(false) }
    val endReached = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, so the first page loads once when the screen enters composition and not on
    // each recomposition.
    LaunchedEffect(Unit) {
        loadArtists(loading, errorMessage, endReached, artists, currentPage, 0)
    }

    // True once the grid is scrolled close to its last item.
    val shouldLoadMore by remember {
        // derivedStateOf reads layoutInfo on every scroll, but shouldLoadMore only changes, and so
        // restarts the effect below, when the boolean flips. The footer counts as an item: 60
        // artists plus the footer give 61 items, so loading starts once index 55 is visible.
        // lastVisible falls back to 0 when nothing is laid out.
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            layoutInfo.totalItemsCount > 0 && lastVisible >= layoutInfo.totalItemsCount - 6
        }
    }

    // The effect runs only when the flag changes, so a fetch fires on its rising edge. Launching
    // in the composable's scope means the flag falling back to false, which cancels this effect,
    // does not cancel the fetch.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore && !endReached.value && !loading.value) {
            scope.launch {
                // currentPage only advances after a non-empty page lands, so after a failed
                // request this asks for the same page number again.
                loadArtists(loading, errorMessage, endReached, artists, currentPage, currentPage.intValue + 1)
            }
        }
    }

    ListScaffold(
        title = "全部歌手",
        subtitle = "酷我 · 热门歌手 ${artists.value.size} 位",
        onBack = onBack,
    ) {
        // Three fixed columns. The spinner, error and footer rows span all three so they sit full
        // width.
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            state = gridState,
            modifier = modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
        ) {
            // The big spinner shows only while the list is empty; once artists exist, later pages
            // show progress in the footer instead.
            if (artists.value.isEmpty() && loading.value) {
                item(span = { GridItemSpan(3) }) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(48.dp),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                }
            } else if (errorMessage.value != null && artists.value.isEmpty()) {
                // The error row shows only while nothing is loaded, and loadArtists sets the
                // message only for page 0.
                item(span = { GridItemSpan(3) }) {
                    StatusMessage("加载失败", errorMessage.value.orEmpty())
                }
            } else {
                // Keyed by source and id, so item state follows each artist as pages are appended.
                items(artists.value, key = { "${it.source}_${it.id}" }) { artist ->
                    ArtistItem(artist = artist, onClick = { onOpenArtist(artist) })
                }
            }
            // The footer is added after every branch, so it also sits under the spinner and error
            // rows.
            item(span = { GridItemSpan(3) }) {
                LoadMoreFooter(loading.value, endReached.value)
            }
        }
    }
}

/**
 * An artist's song list with a header, favorite toggle, play-all and multi-select. Paging works as
 * in HotArtistsScreen, but through loadArtistSongs and a LazyColumn.
 */
@Composable
fun ArtistDetailScreen(
    artist: MusicArtist,
    onBack: () -> Unit,
    onSongClick: (MusicSong, List<MusicSong>) -> Unit,
    source: String,
    modifier: Modifier = Modifier,
) {
    val songs = remember { mutableStateOf(emptyList<MusicSong>()) }
    val currentPage = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(false) }
    val endReached = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val selection = rememberSongSelection()
    // isFavorite reads the stored favorite artists once per artist key, matching by artistKey.
    // Afterwards it changes only from toggleFavoriteArtist's return value.
    val favoriteKey = FavoriteStore.artistKey(artist)
    val isFavorite = remember(favoriteKey) {
        mutableStateOf(FavoriteStore.loadFavoriteArtists(context).any { FavoriteStore.artistKey(it) == favoriteKey })
    }

    // Keyed on artist.id, so a different artist shown in the same composition reloads page 0,
    // whose result replaces the song list.
    LaunchedEffect(artist.id) {
        loadArtistSongs(loading, errorMessage, artist, endReached, songs, currentPage, 0)
    }

    // True once the list is scrolled close to its last item.
    val shouldLoadMore by remember {
        // The list threshold is 3 items from the end, footer included: 40 songs plus the footer
        // give 41 items, so loading starts when index 38 is visible.
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            layoutInfo.totalItemsCount > 0 && lastVisible >= layoutInfo.totalItemsCount - 3
        }
    }

    // The same edge-triggered load as the artist grid. The fetch runs in the outer scope so it
    // outlives this effect's restart.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore && !endReached.value && !loading.value) {
            scope.launch {
                loadArtistSongs(loading, errorMessage, artist, endReached, songs, currentPage, currentPage.intValue + 1)
            }
        }
    }

    Column(modifier.fillMaxSize().background(MaterialTheme.colorScheme.background)) {
        // takeIf turns blank fans text into null so the subtitle below can drop it.
        val fans = artist.fans.takeIf { !it.isBlank() }
        // The subtitle joins the fixed source label and the fans text with its suffix, filtering
        // out the null entry. Blank fans text therefore leaves just the label with no separator.
        TopBarWithBack(
            artist.name,
            listOf("酷我", fans?.plus("粉丝")).filter { it != null }.joinToString(" · "),
            onBack,
            actions = {
                IconButton(onClick = { isFavorite.value = FavoriteStore.toggleFavoriteArtist(context, artist) }) {
                    // toggleFavoriteArtist updates the store and returns the new state, which
                    // drives both the icon and its content description.
                    Icon(
                        if (isFavorite.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = if (isFavorite.value) "取消收藏" else "收藏",
                    )
                }
            },
        )
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ArtistAvatar(artist.name, artist.cover, 88f)
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    artist.name,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(Modifier.height(4.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SourceBadge(artist.source)
                    if (!artist.fans.isBlank()) {
                        Spacer(Modifier.width(8.dp))
                        Text(
                            artist.fans + "粉丝",
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                }
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Plays the first song with the whole loaded list as the queue; with no songs loaded
            // the tap does nothing.
            PlayAllButton(onClick = { songs.value.firstOrNull()?.let { onSongClick(it, songs.value) } }, title = "播放全部")
            Spacer(Modifier.weight(1f))
            // Selection controls appear only once songs exist, and select-all appears only while
            // selection mode is on.
            if (songs.value.isNotEmpty()) {
                if (selection.selectionMode) {
                    SelectAllButton(selection, songs.value)
                    Spacer(Modifier.width(8.dp))
                }
                SelectModeButton(selection.selectionMode, onClick = { selection.toggleMode() })
                Spacer(Modifier.width(10.dp))
            }
            // The empty string keeps this Text in the row while no songs are loaded.
            Text(
                if (songs.value.isNotEmpty()) "共 ${songs.value.size} 首" else "",
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
            )
        }
        // weight(1f) gives the list the height left between the header rows and the optional
        // action bar, which keeps the bar at the bottom of the column.
        Box(Modifier.weight(1f)) {
            // The status views replace the list only while it is empty; after the first page, load
            // state shows in the footer.
            if (loading.value && songs.value.isEmpty()) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    StatusMessage("正在加载歌手歌曲…")
                }
            } else if (errorMessage.value != null && songs.value.isEmpty()) {
                Box(Modifier.fillMaxSize().padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
                    StatusMessage("加载失败", errorMessage.value ?: "")
                }
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .windowInsetsPadding(
                            WindowInsets.safeDrawing.only(WindowInsetsSides.Horizontal + WindowInsetsSides.Bottom),
                        ),
                    state = listState,
                    contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
                ) {
                    // In selection mode a tap toggles the song's key instead of playing it.
                    // selected is null outside selection mode and otherwise tells whether the key
                    // is in selectedKeys. Playing passes the whole loaded list along with the
                    // tapped song.
                    itemsIndexed(songs.value) { index, song ->
                        SongListItem(song, { if (selection.selectionMode) selection.toggleKey(song.key()) else onSongClick(song, songs.value) }, selected = if (selection.selectionMode) song.key() in selection.selectedKeys else null)
                    }
                    item {
                        LoadMoreFooter(loading.value, endReached.value)
                    }
                }
            }
        }
        // The action bar shows only while selecting with songs loaded. It receives the loaded
        // list, the play callback and this screen's coroutine scope.
        if (selection.selectionMode && songs.value.isNotEmpty()) {
            SelectionActionBar(selection, songs.value, onSongClick, scope)
        }
    }
}

/**
 * Paged playlist grid with a source chip row. selectedSource starts from the source argument, and
 * after a chip tap the screen owns it.
 */
@Composable
fun PlaylistsScreen(
    source: String,
    onBack: () -> Unit,
    onOpenPlaylist: (OnlinePlaylist) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedSource = remember { mutableStateOf(source) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }
    val playlists = remember { mutableStateOf(emptyList<OnlinePlaylist>()) }
    val currentPage = remember { mutableIntStateOf(0) }
    val loading = remember { mutableStateOf(false) }
    val endReached = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val gridState = rememberLazyGridState()
    val scope = rememberCoroutineScope()

    // Keyed on the selected source, so each chip change reruns page 0 for the new source after the
    // chip handler has reset the list and flags.
    LaunchedEffect(selectedSource.value) {
        loadPlaylists(loading, errorMessage, selectedSource, endReached, playlists, currentPage, 0)
    }

    // True once the grid is scrolled close to its last item.
    val shouldLoadMore by remember {
        // Same 6-item threshold as the artist grid: 30 playlists plus the footer give 31 items, so
        // the next page starts once index 25 is visible.
        derivedStateOf {
            val layoutInfo = gridState.layoutInfo
            val lastVisible = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            layoutInfo.totalItemsCount > 0 && lastVisible >= layoutInfo.totalItemsCount - 6
        }
    }

    // The same edge-triggered load as the other pages, launched in the outer scope so it survives
    // the effect's restart.
    LaunchedEffect(shouldLoadMore) {
        if (shouldLoadMore && !endReached.value && !loading.value) {
            scope.launch {
                // loadPlaylists reads selectedSource itself, so the page requested here is for
                // whatever source is selected when the call starts.
                loadPlaylists(loading, errorMessage, selectedSource, endReached, playlists, currentPage, currentPage.intValue + 1)
            }
        }
    }

    Box(Modifier.fillMaxSize()) {
        ListScaffold(
            title = "全部歌单",
            subtitle = if (playlists.value.isEmpty()) {
                selectedSource.value
            } else {
                selectedSource.value + " · 已加载 " + playlists.value.size + " 个"
            },
            onBack = onBack,
            header = {
                FilterChips(selectedSource.value) { selected ->
                    selectedSource.value = selected
                    // Clearing the list, endReached and page here, before the effect keyed on
                    // selectedSource reruns page 0, means the grid shows the empty-state spinner
                    // instead of the old source's items. A load still in flight for the old source
                    // no longer holds back the new source's first page.
                    playlists.value = emptyList()
                    endReached.value = false
                    currentPage.intValue = 0
                    loading.value = false
                }
            },
        ) {
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                state = gridState,
                modifier = modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp),
            ) {
                if (playlists.value.isEmpty() && loading.value) {
                    item(span = { GridItemSpan(3) }) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(48.dp),
                            contentAlignment = Alignment.Center,
                        ) {
                            CircularProgressIndicator()
                        }
                    }
                } else if (errorMessage.value != null && playlists.value.isEmpty()) {
                    item(span = { GridItemSpan(3) }) {
                        StatusMessage("加载失败", errorMessage.value.orEmpty())
                    }
                } else {
                    // Keyed by id and source, the same pair loadPlaylists deduplicates on.
                    items(playlists.value, key = { "${it.id}_${it.source}" }) { playlist ->
                        PlaylistItem(playlist = playlist, modifier = Modifier.fillMaxWidth(), onClick = { onOpenPlaylist(playlist) })
                    }
                }
                item(span = { GridItemSpan(3) }) {
                    LoadMoreFooter(loading.value, endReached.value)
                }
            }
        }
        // Confirming closes this dialog and opens InfoDialog; dismissing only closes it.
        if (showConfirmDialog.value) {
            ConfirmDialog(
                onDismiss = { showConfirmDialog.value = false },
                onConfirm = {
                    showConfirmDialog.value = false
                    showInfoDialog.value = true
                },
            )
        }
        if (showInfoDialog.value) {
            InfoDialog(onDismiss = { showInfoDialog.value = false })
        }
    }
}

/**
 * Ranking boards for the selected source, fetched whole in one call with no paging.
 */
@Composable
fun RankingBoardsScreen(
    source: String,
    onBack: () -> Unit,
    onOpenBoard: (Board) -> Unit,
    modifier: Modifier = Modifier,
) {
    val selectedSource = remember { mutableStateOf(source) }
    val showConfirmDialog = remember { mutableStateOf(false) }
    val showInfoDialog = remember { mutableStateOf(false) }
    val boards = remember { mutableStateOf(emptyList<Board>()) }
    // loading starts as true so the first frame shows the spinner rather than an empty list.
    val loading = remember { mutableStateOf(true) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val reloadKey = remember { mutableIntStateOf(0) }

    // Reruns when the source or reloadKey changes. A rerun cancels the previous fetch, which is
    // why CancellationException is rethrown below instead of becoming an error message.
    LaunchedEffect(selectedSource.value, reloadKey.intValue) {
        loading.value = true
        // Clearing the error first keeps an old failure from showing while the new load runs.
        errorMessage.value = null
        // runCatching catches every throwable, so cancellation has to be rethrown by hand. Any
        // other failure keeps the current boards and stores the message, or a fallback text when
        // the message is null.
        runCatching { MusicRepository.rankingBoards(selectedSource.value) }
            .onSuccess { boards.value = it }
            .onFailure { if (it is CancellationException) throw it; errorMessage.value = it.message ?: "加载失败" }
        // A cancelled run exits at the rethrow and never reaches this line; the next run sets
        // loading itself.
        loading.value = false
    }

    Box(Modifier.fillMaxSize()) {
        ListScaffold(
            title = "全部排行榜",
            subtitle = if (boards.value.isEmpty()) {
                selectedSource.value
            } else {
                selectedSource.value + " · 共 " + boards.value.size + " 个榜单"
            },
            onBack = onBack,
            header = {
                FilterChips(selectedSource.value) { selected ->
                    selectedSource.value = selected
                    // Clearing boards and setting loading here makes the spinner show from the
                    // next frame, before the effect for the new source has started.
                    boards.value = emptyList()
                    loading.value = true
                }
            },
        ) {
            // The spinner wins over the error, and both show only while no boards are held.
            if (loading.value && boards.value.isEmpty()) {
                Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator()
                }
            } else if (errorMessage.value != null && boards.value.isEmpty()) {
                Box(modifier.fillMaxSize().padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
                    StatusMessage("加载失败", errorMessage.value.orEmpty())
                }
            } else {
                LazyColumn(
                    modifier = modifier.fillMaxSize(),
                    contentPadding = PaddingValues(16.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    items(boards.value) { board ->
                        BoardCard(board, onClick = { onOpenBoard(board) })
                    }
                }
            }
        }
        if (showConfirmDialog.value) {
            ConfirmDialog(
                onDismiss = { showConfirmDialog.value = false },
                onConfirm = {
                    showConfirmDialog.value = false
                    showInfoDialog.value = true
                },
            )
        }
        if (showInfoDialog.value) {
            InfoDialog(onDismiss = { showInfoDialog.value = false })
        }
    }
}

/**
 * One ranking board row: cover, name, source badge with a one-line description, and a chevron. The
 * whole card is the click target.
 */
@Composable
fun BoardCard(board: Board, onClick: () -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .springClickable(preset = PressStyle.CARD, onClick = onClick),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerHigh,
        tonalElevation = 1.dp,
    ) {
        Row(
            modifier = Modifier.padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            GradientCover(board.cover, board.name.length, 56f, MaterialTheme.shapes.medium)
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    board.name,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(Modifier.height(3.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SourceBadge(board.source)
                    Spacer(Modifier.width(8.dp))
                    Text(
                        board.description,
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            Icon(
                Icons.Rounded.ChevronRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
    }
}

/**
 * A horizontally scrolling row with one chip per entry of MusicRepository.sourceNames; the entry
 * equal to selected shows as selected.
 */
@Composable
fun FilterChips(
    selected: String,
    onSelect: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp, top = 2.dp, end = 16.dp, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // onSelect fires only for a chip other than the selected one, so each caller's reset never
        // runs for the source already shown.
        MusicRepository.sourceNames.forEach { source ->
            FilterChip(
                selected = source == selected,
                onClick = { if (source != selected) onSelect(source) },
                label = { Text(source) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.secondaryContainer,
                    selectedLabelColor = MaterialTheme.colorScheme.onSecondaryContainer,
                ),
            )
        }
    }
}

/**
 * Fetches one page of hot artists and merges it into the given states. The early return on loading
 * guards against overlapping calls on the same states, so a page-0 load and a next-page load
 * cannot interleave.
 */
suspend fun loadArtists(
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    endReached: MutableState<Boolean>,
    artists: MutableState<List<MusicArtist>>,
    currentPage: MutableIntState,
    page: Int,
) {
    if (loading.value) return
    loading.value = true
    // Only a page-0 request clears the error, so a failed later page neither clears nor sets the
    // message.
    if (page == 0) errorMessage.value = null
    // The source name is fixed here, and any throwable from the fetch becomes null through
    // getOrNull.
    val result = runCatching { MusicRepository.hotArtists("酷我", page) }.getOrNull()
    if (result == null) {
        // A failed later page is silent: no message and no page change. Loading is still cleared,
        // so scrolling near the end again retries the same page.
        if (page == 0) errorMessage.value = "歌手加载失败，请检查网络后重试"
    } else if (result.isEmpty()) {
        // An empty page ends paging without touching the list or the page number.
        endReached.value = true
    } else {
        // Later pages are deduplicated by id against what is already loaded. Example: page 2
        // returns 20 artists, 5 of them already shown, so 15 are appended, and paging continues
        // because 20 is not under 20 and fresh is not empty. Had all 20 repeated, endReached would
        // be set and paging would stop there.
        val freshArtists = result.filter { artist -> artists.value.none { it.id == artist.id } }
        // Page 0 replaces the list with the raw result, dropping anything from an earlier load.
        artists.value = if (page == 0) result else artists.value + freshArtists
        currentPage.intValue = page
        // A page shorter than 20 is treated as the last one.
        if (result.size < 20 || freshArtists.isEmpty()) endReached.value = true
    }
    loading.value = false
}

/**
 * Same flow as loadArtists for one artist's songs, except that later pages are appended without
 * deduplication and only a short or empty page ends paging.
 */
suspend fun loadArtistSongs(
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    artist: MusicArtist,
    endReached: MutableState<Boolean>,
    songs: MutableState<List<MusicSong>>,
    currentPage: MutableIntState,
    page: Int,
) {
    if (loading.value) return
    loading.value = true
    if (page == 0) errorMessage.value = null
    val result = runCatching { MusicRepository.artistSongs(artist, page, "酷我") }.getOrNull()
    if (result == null) {
        if (page == 0) errorMessage.value = "歌手歌曲加载失败，请检查网络后重试"
    } else if (result.isEmpty()) {
        endReached.value = true
    } else {
        songs.value = if (page == 0) result else songs.value + result
        currentPage.intValue = page
        if (result.size < 20) endReached.value = true
    }
    loading.value = false
}

/**
 * Loads one page of playlists for the source selected when the call starts. Names not matched by
 * the when fall to defaultPlaylists, which takes no page size.
 */
suspend fun loadPlaylists(
    loading: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    selectedSource: MutableState<String>,
    endReached: MutableState<Boolean>,
    playlists: MutableState<List<OnlinePlaylist>>,
    currentPage: MutableIntState,
    page: Int,
) {
    if (loading.value) return
    loading.value = true
    if (page == 0) errorMessage.value = null
    // The source is captured before the fetch so it can be compared with selectedSource once the
    // result is back.
    val source = selectedSource.value
    val result = runCatching {
        // The three named sources ask for 30 per page, while the check below treats any page under
        // 20 as the last.
        when (source) {
            "酷我" -> MusicRepository.kuwoPlaylists(30, page)
            "QQ" -> MusicRepository.qqPlaylists(30, page)
            "酷狗" -> MusicRepository.kugouPlaylists(30, page)
            else -> MusicRepository.defaultPlaylists(page)
        }
    }.getOrNull()
    // A chip switch during the fetch: this page is the old source's, and the new source's own load
    // has started, so nothing is touched.
    if (source != selectedSource.value) return
    if (result == null) {
        if (page == 0) errorMessage.value = "歌单加载失败，请检查网络后重试"
    } else if (result.isEmpty()) {
        endReached.value = true
    } else {
        // Deduplicates on id and source together, so equal ids from different sources both stay.
        val freshItems = result.filter { playlist ->
            playlists.value.none { it.id == playlist.id && it.source == playlist.source }
        }
        playlists.value = if (page == 0) result else playlists.value + freshItems
        currentPage.intValue = page
        // Example: a page of 30 with 3 already loaded appends 27 and paging continues; a page of
        // 15 is appended and sets endReached.
        if (result.size < 20 || freshItems.isEmpty()) endReached.value = true
    }
    loading.value = false
}

/** The rank boards page as MainScreen opens it. */
@Composable
fun RankListScreen(source: String, onBack: () -> Unit, onBoardClick: (Board) -> Unit) = RankingBoardsScreen(source, onBack, onBoardClick)

/** The online playlists page as MainScreen opens it. */
@Composable
fun PlaylistListScreen(source: String, onBack: () -> Unit, onPlaylistClick: (OnlinePlaylist) -> Unit) = PlaylistsScreen(source, onBack, onPlaylistClick)

/** The hot artists page as MainScreen opens it. */
@Composable
fun ArtistListScreen(source: String, onBack: () -> Unit, onArtistClick: (MusicArtist) -> Unit) = HotArtistsScreen(onBack, onArtistClick, source)

/** Asks before an action on a list; confirming hands on to [onConfirm]. */
@Composable
fun ConfirmDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    // No title or text is passed, so the dialog shows only its two buttons. A back press or
    // outside tap calls onDismiss, the same as the cancel button.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onConfirm) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}

/** Tells that an action is done. */
@Composable
fun InfoDialog(onDismiss: () -> Unit) {
    // The single button and any dismiss request both call onDismiss.
    AlertDialog(onDismissRequest = onDismiss, confirmButton = { TextButton(onClick = onDismiss) { Text("知道了") } })
}
