/*
 * Builds the Compose screens that list the songs of a ranking board or an online playlist, plus
 * the shared pieces they are made from. Each detail screen keeps its own song list, loading and
 * error states, starts its load in a LaunchedEffect keyed on the item's id, and then draws a
 * header card, a play-all bar and either a status message or SongList. SongList sends a row tap to
 * onPlay, or to the SelectionState while selection mode is on. Each row's overflow menu can append
 * the song to MusicPlayer's queue or open SongActionsMenu, which calls its onDismiss only once its
 * dropdown and its playlist picker are both closed.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist
import com.jl.music.player.MusicPlayer
import kotlinx.coroutines.launch

/**
 * Overflow button of a song row: opens a dropdown menu and, from there, the song action sheet.
 */
@Composable
internal fun SongOverflowMenu(song: MusicSong, onClick: () -> Unit) {
    val scope = rememberCoroutineScope()
    // Two separate flags: the small dropdown and the larger action sheet are shown independently,
    // so the sheet can stay open after the dropdown has closed.
    var expanded by remember { mutableStateOf(false) }
    var showActions by remember { mutableStateOf(false) }

    Box(Modifier) {
        IconButton(onClick = { expanded = true }, modifier = Modifier.size(36.dp)) {
            androidx.compose.material3.Icon(Icons.Filled.MoreVert, contentDescription = "操作", modifier = Modifier.size(20.dp))
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            // Adding first removes any queue entry with the same key and then appends the song, so
            // a song is never queued twice. For example, with queue [A, B, C], adding B gives [A,
            // C, B]. The assignment runs in a coroutine launched from this composable's scope.
            DropdownMenuItem(
                text = { Text("添加到播放列表") },
                onClick = {
                    expanded = false
                    scope.launch { MusicPlayer.queue = MusicPlayer.queue.filterNot { it.key() == song.key() } + song }
                },
            )
            // Closes the dropdown before raising showActions, so the dropdown and the action sheet
            // are never open at the same time.
            DropdownMenuItem(
                text = { Text("更多操作") },
                onClick = {
                    expanded = false
                    showActions = true
                },
            )
        }
    }

    // Composed outside the Box, so the sheet does not depend on the dropdown being expanded; its
    // dismiss callback resets showActions, which removes it.
    if (showActions) {
        SongActionsMenu(
            song,
            { showActions = false },
        )
    }
}

/**
 * Lazily lists the songs. A row tap either toggles that song's key in the selection or plays the
 * song with the whole list as the queue.
 */
@Composable
fun SongList(songs: List<MusicSong>, onPlay: (MusicSong, List<MusicSong>) -> Unit, selection: SelectionState) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 4.dp),
    ) {
        itemsIndexed(songs) { idx, song ->
            // Row numbers are hidden while selecting
            val rank = if (selection.selectionMode) null else idx + 1
            // Songs are compared by key() rather than by object identity, so a different instance
            // of the playing track is still highlighted.
            val isCurrent = MusicPlayer.getCurrentSong()?.key() == song.key()
            // Outside selection mode this is null rather than false, so SongListItem receives no
            // selected state at all.
            val isSelected = if (selection.selectionMode) song.key() in selection.selectedKeys else null
            // The branch is evaluated at tap time, so switching selection mode changes what an
            // existing row does without rebuilding this lambda.
            val onClick = {
                if (selection.selectionMode) {
                    selection.toggleKey(song.key())
                } else {
                    onPlay(song, songs)
                }
            }

            SongListItem(
                song = song,
                onClick = onClick,
                rank = rank,
                isCurrentTrack = isCurrent,
                selected = isSelected,
                trailing = { SongOverflowMenu(song, onClick = { onPlay(song, songs) }) },
            )
        }
    }
}

/**
 * Top bar above a song list. The selection controls appear only when a toggle callback is supplied
 * and totalCount is above zero.
 */
@Composable
fun PlayAllHeader(
    totalCount: Int,
    hasSongs: Boolean,
    onPlayAll: () -> Unit,
    selection: SelectionState?,
    currentSongs: List<MusicSong>,
    onToggleSelectionMode: (() -> Unit)?,
) {
    Row(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The button stays visible with an empty list, but a tap does nothing while hasSongs is
        // false.
        PlayAllButton({ if (hasSongs) onPlayAll() }, "播放全部")
        // The weighted spacer pushes the selection controls and the count to the right edge.
        Spacer(Modifier.weight(1f))
        if (onToggleSelectionMode != null && totalCount > 0) {
            // selection may be null. SelectAllButton appears only when a selection exists and its
            // mode is on.
            if (selection != null && selection.selectionMode) {
                SelectAllButton(selection, currentSongs)
                Spacer(Modifier.width(8.dp))
            }
            // A null selection counts as "not selecting", so the mode button then shows its
            // inactive state.
            SelectModeButton(selection != null && selection.selectionMode, onToggleSelectionMode)
            Spacer(Modifier.width(10.dp))
        }
        // Shows the total only when it is positive; for example, totalCount 12 gives "共 12 首", and
        // 0 gives an empty string.
        Text(
            if (totalCount > 0) "共 " + totalCount + " 首" else "",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

// ==================== Song Header (left aligned) ====================

@Composable
fun SongHeader(
    coverUrl: String,
    seed: Int,
    title: String,
    subtitle: String,
    meta: String,
    desc: String,
) {
    // Card with a 96-size cover on the left and the title, source badge, meta line and description
    // on the right.
    Surface(
        Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainer,
        tonalElevation = 1.dp,
    ) {
        Row(Modifier.padding(14.dp)) {
            // seed is passed straight through to GradientCover along with the cover URL.
            GradientCover(coverUrl, seed, 96f, MaterialTheme.shapes.medium)
            Spacer(Modifier.width(14.dp))
            Column(Modifier.weight(1f)) {
                Text(
                    title,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                    style = MaterialTheme.typography.titleMedium,
                )
                Spacer(Modifier.height(6.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    SourceBadge(subtitle)
                    // A blank meta string drops both the text and its spacer, so the badge sits
                    // alone.
                    if (meta.isNotBlank()) {
                        Spacer(Modifier.width(8.dp))
                        Text(meta, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.labelSmall)
                    }
                }
                // The description, together with its spacing, appears only when it is not blank;
                // callers pass "" to omit it.
                if (desc.isNotBlank()) {
                    Spacer(Modifier.height(6.dp))
                    Text(desc, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
}

// ==================== Ranking Detail Screen ====================

@Composable
fun RankingDetailScreen(
    board: Board,
    onBack: () -> Unit,
    onPlay: (MusicSong, List<MusicSong>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Screen-local state that survives recomposition but not removal from the composition; each
    // instance loads its own copy.
    val songs = remember { mutableStateOf<List<MusicSong>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val showActions = remember { mutableStateOf(false) }
    val showActionResult = remember { mutableStateOf(false) }
    val selection = rememberSongSelection()
    val scope = rememberCoroutineScope()

    // Keyed on board.id, so opening another board cancels the running load and starts a new one.
    // loading and error are reset first, so the spinner replaces any earlier error.
    androidx.compose.runtime.LaunchedEffect(board.id) {
        loading.value = true; error.value = null
        rankLoadCoroutine(loading, error, board, songs)
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // The subtitle joins source and description with " · ".
            TopBarWithBack(
                title = board.name,
                subtitle = board.source + " · " + board.description,
                onBack = onBack,
            )

            // The seed is the name's length; for example, a four-character name gives seed 4. With
            // 50 songs loaded, meta reads "50 首 · <description>"; before then it is the
            // description alone.
            SongHeader(
                coverUrl = board.cover,
                seed = board.name.length,
                title = board.name,
                subtitle = board.source,
                meta = if (songs.value.isNotEmpty()) "${songs.value.size} 首 · ${board.description}" else board.description,
                desc = "",
            )

            // Play-all plays the first song with the whole list as the queue; firstOrNull skips
            // the call when the list is empty.
            PlayAllHeader(
                songs.value.size, songs.value.isNotEmpty(),
                { songs.value.firstOrNull()?.let { onPlay(it, songs.value) } },
                selection, songs.value, { selection.toggleMode() },
            )
            // Weighted so the list area takes the height left between the header bar and the
            // optional action bar.
            Box(Modifier.weight(1f)) {
                // Precedence is loading, then error, then the list, so an error message is hidden
                // while a reload is in progress.
                if (loading.value) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        StatusMessage("正在加载榜单歌曲…")
                    }
                } else if (error.value != null) {
                    Box(Modifier.fillMaxSize().padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
                        // The elvis is needed because a State's value cannot be smart-cast after
                        // the null check above.
                        StatusMessage("加载失败", error.value ?: "")
                    }
                } else {
                    SongList(songs.value, onPlay, selection)
                }
            }
            // The action bar shows only in selection mode with a non-empty list; it gets the
            // screen's scope for the work it launches.
            if (selection.selectionMode && songs.value.isNotEmpty()) {
                SelectionActionBar(selection, songs.value, onPlay, scope)
            }
        }

        // Confirming closes this dialog and then opens the result dialog, so the two never show
        // together.
        if (showActions.value) {
            ConfirmDialog(
                onDismiss = { showActions.value = false },
                onConfirm = {
                    showActions.value = false
                    showActionResult.value = true
                },
            )
        }
        if (showActionResult.value) {
            InfoDialog(onDismiss = { showActionResult.value = false })
        }
    }
}

// ==================== Playlist Detail Screen ====================

@Composable
fun PlaylistDetailScreen(
    playlist: OnlinePlaylist,
    onBack: () -> Unit,
    onPlay: (MusicSong, List<MusicSong>) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Starts as the playlist that was passed in; the header, the top bar and the favorite button
    // all read from it, and it is handed to loadPlaylist.
    val loadedPl = remember { mutableStateOf(playlist) }

    val songs = remember { mutableStateOf<List<MusicSong>>(emptyList()) }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<String?>(null) }
    val showActions = remember { mutableStateOf(false) }
    val showActionResult = remember { mutableStateOf(false) }
    val selection = rememberSongSelection()
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current
    // Favorites are matched by FavoriteStore.playlistKey rather than by object equality.
    val playlistKey = FavoriteStore.playlistKey(playlist)
    // Recomputed only when the key changes, by scanning the stored favorite playlists once;
    // FavoriteButtonContent receives this state to read and update.
    val isFavorited = remember(playlistKey) {
        mutableStateOf(FavoriteStore.loadFavoritePlaylists(ctx).any { FavoriteStore.playlistKey(it) == playlistKey })
    }
    // Keyed on playlist.id, so a different playlist restarts the load. loadPlaylist receives every
    // state it may update, including loadedPl.
    androidx.compose.runtime.LaunchedEffect(playlist.id) {
        loading.value = false
        loadPlaylist(loading, error, playlist, loadedPl, songs)
    }

    Box(Modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            // The title is fixed, while the subtitle follows the loaded playlist's description.
            TopBarWithBack(
                title = "歌单详情",
                subtitle = loadedPl.value.desc,
                onBack = onBack,
                actions = {
                    FavoriteButtonContent(
                        ctx = ctx,
                        isFavorited = isFavorited,
                        loadedPl = loadedPl,
                    )
                },
            )

            // meta joins the non-blank parts with " · ". A play count P with 30 songs gives "P ·
            // 30 首", a blank play count gives just "30 首", and an empty list with a blank count
            // gives "".
            SongHeader(
                coverUrl = loadedPl.value.cover,
                seed = loadedPl.value.seed,
                title = loadedPl.value.name,
                subtitle = loadedPl.value.source,
                meta = listOf(
                    loadedPl.value.playCount,
                    if (songs.value.isEmpty()) "" else "${songs.value.size} 首"
                ).filter { it.isNotBlank() }.joinToString(" · "),
                desc = loadedPl.value.desc,
            )

            // Same play-all and selection wiring as the ranking screen, driven by this screen's
            // own songs and selection.
            PlayAllHeader(
                songs.value.size, songs.value.isNotEmpty(),
                { songs.value.firstOrNull()?.let { onPlay(it, songs.value) } },
                selection, songs.value, { selection.toggleMode() },
            )
            // Same loading, error and list precedence as on the ranking screen.
            Box(Modifier.weight(1f)) {
                if (loading.value) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        StatusMessage("正在加载歌单歌曲…")
                    }
                } else if (error.value != null) {
                    Box(Modifier.fillMaxSize().padding(horizontal = 32.dp), contentAlignment = Alignment.Center) {
                        StatusMessage("加载失败", error.value ?: "")
                    }
                } else {
                    SongList(songs.value, onPlay, selection)
                }
            }
            // Hidden once the list is empty, even if selection mode is still on.
            if (selection.selectionMode && songs.value.isNotEmpty()) {
                SelectionActionBar(selection, songs.value, onPlay, scope)
            }
        }

        // Confirming closes this dialog before the result dialog opens.
        if (showActions.value) {
            ConfirmDialog(
                onDismiss = { showActions.value = false },
                onConfirm = {
                    showActions.value = false
                    showActionResult.value = true
                },
            )
        }
        if (showActionResult.value) {
            InfoDialog(onDismiss = { showActionResult.value = false })
        }
    }
}

/** The board page as MainScreen opens it: a tapped song plays with the board's songs as queue. */
@Composable
fun BoardDetailScreen(board: Board, onBack: () -> Unit, onSongClick: (MusicSong, List<MusicSong>) -> Unit) =
    RankingDetailScreen(board, onBack, onSongClick)

/** The online playlist's page as MainScreen opens it. */
@Composable
fun PlaylistDetailScreen(playlist: OnlinePlaylist, onBack: () -> Unit, onSongClick: (MusicSong, List<MusicSong>) -> Unit) =
    PlaylistDetailScreen(playlist, onBack, onPlay = onSongClick)

/**
 * The song menu a row's "更多操作" opens: the song menu's entries (收藏, 下载, 加入歌单, 下一首播放,
 * 分享); choosing one closes it, and so does a tap outside (加入歌单 once its picker is closed).
 */
@Composable
internal fun SongActionsMenu(song: MusicSong, onDismiss: () -> Unit) {
    // The menu's own context is passed into the entry builder below.
    val context = LocalContext.current
    // Starts as true, so the dropdown opens as soon as this menu enters the composition.
    val expanded = remember { mutableStateOf(true) }
    // Tracks the playlist picker, which outlives the dropdown when 加入歌单 is chosen.
    val pickerVisible = remember { mutableStateOf(false) }
    // Keyed on both flags, so it reruns whenever either flag changes. onDismiss fires only when
    // both are false. For example, after choosing 加入歌单 the dropdown is closed but the picker is
    // open, so nothing is dismissed; once the picker closes, both flags are false and onDismiss
    // runs.
    androidx.compose.runtime.LaunchedEffect(expanded.value, pickerVisible.value) {
        if (!expanded.value && !pickerVisible.value) onDismiss()
    }
    // 下载 runs in the player's scope: this menu leaves the composition once an entry is chosen.
    DropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }, content = dropdownMenuContent(context, song, MusicPlayer.scope, expanded, pickerVisible))
    // 加入歌单 closes the menu and opens the playlist picker.
    if (pickerVisible.value) AddSongToPlaylistDialog(song) { pickerVisible.value = false }
}
