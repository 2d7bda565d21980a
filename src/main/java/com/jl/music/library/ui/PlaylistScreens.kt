/*
 * Composable screens and dialogs for user-made playlists, all reading and writing through
 * PlaylistStore with a Context. The add-to-playlist dialog owns its step and playlist list as
 * state and hands getter and setter lambdas to PlaylistPickerContent, which either lists playlists
 * so the song can be toggled in and out, or creates a new playlist holding the song. After each
 * store write, callers reload the whole list with PlaylistStore.getPlaylists and write it back
 * into state, which redraws check marks and counts. The list and detail screens key their
 * remembered data on PlaylistStore.version, so a changed version rebuilds them from the store. The
 * two MainScreen wrappers at the end adapt those screens to id-based navigation and queue-based
 * playback.
 */
package com.jl.music.library.ui

import android.content.Context
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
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
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.ClickStyle
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.MyPlaylist as Playlist
import com.jl.music.platform.data.PlaylistStore
import com.jl.music.platform.data.OnlinePlaylist

/**
 * Rebuilt on every access by mapping the songs to their ids, so each row's membership check costs
 * one pass over that playlist per recomposition; duplicate ids collapse into one entry.
 */
private val Playlist.songIds: Set<String>
    get() = songs.map { it.id }.toSet()

@Composable
fun AddSongToPlaylistDialog(song: MusicSong, onDismiss: () -> Unit) {
    val context = LocalContext.current
    var step by remember { mutableStateOf(0) } // 0：选歌单，1：填名字
    // Loaded once when the dialog enters composition; after that it changes only through
    // setPlaylists calls made after store writes, not through PlaylistStore.version.
    var playlists by remember { mutableStateOf(PlaylistStore.getPlaylists(context)) }

    // Dismissing from outside the dialog, the header's cancel button and a successful create all
    // run the same onDismiss, so the caller decides when the dialog leaves composition.
    Dialog(onDismissRequest = onDismiss) {
        Surface(shape = MaterialTheme.shapes.extraLarge, color = MaterialTheme.colorScheme.surfaceContainerHighest) {
            // State is passed as getter and setter lambdas rather than values, so the child reads
            // step and playlists during its own composition and its writes go straight back to the
            // state held here.
            PlaylistPickerContent(
                song = song, context = context,
                onDismiss = onDismiss, step = { step }, setStep = { step = it },
                playlists = { playlists }, setPlaylists = { playlists = it },
            )
        }
    }
}

@Composable
fun PlaylistPickerContent(
    song: MusicSong,
    context: Context,
    onDismiss: () -> Unit,
    step: () -> Int,
    setStep: (Int) -> Unit,
    playlists: () -> List<Playlist>,
    setPlaylists: (List<Playlist>) -> Unit,
) {
    // Remembered above the step branch, so a name typed in step 1 is still there after going back
    // to step 0 and returning; it is cleared only after a successful create.
    var name by remember { mutableStateOf("") }
    Column(Modifier.padding(20.dp)) {
        if (step() == 0) {
            PlaylistPickerHeader(onDismiss)
            Spacer(Modifier.height(12.dp))
            // With no playlists, the only way forward is the new-playlist button below, which
            // moves to step 1.
            if (playlists().isEmpty()) {
                Text("还没有自建歌单，先新建一个吧", color = MaterialTheme.colorScheme.onSurfaceVariant)
            } else {
                // 逐个歌单点选：点一次加入，再点一次移出，可连续加/减，对话框不自行关闭。
                PlaylistItems(
                    song = song,
                    context = context,
                    playlists = playlists(),
                    setPlaylists = setPlaylists,
                )
            }
            Spacer(Modifier.height(8.dp))
            // Switching steps keeps the dialog open; only the header's cancel button, an outside
            // dismissal or a successful create close it.
            TextButton(onClick = { setStep(1) }) {
                Text("＋ 新建歌单", color = MaterialTheme.colorScheme.primary)
            }
        } else {
            TextButton(onClick = { setStep(0) }) {
                Text("‹ 返回歌单列表", color = MaterialTheme.colorScheme.primary)
            }

            Row(verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = name,
                    onValueChange = { name = it },
                    label = { Text("新建后自动收藏：输入歌单名") },
                    singleLine = true,
                    modifier = Modifier.weight(1f),
                )
                // Enabled only for non-blank names, so a name of only spaces keeps it disabled.
                // The playlist must be created first so its id can receive the song, and the list
                // is reloaded before onDismiss so the shared state already holds the new playlist.
                TextButton(
                    enabled = name.isNotBlank(),
                    onClick = {
                        val created = PlaylistStore.createPlaylist(context, name)
                        PlaylistStore.addSong(context, created.id, song)
                        setPlaylists(PlaylistStore.getPlaylists(context))
                        name = ""
                        Toast.makeText(context, "已加入「${created.name}」", Toast.LENGTH_SHORT).show()
                        // 新建并收藏后关闭对话框
                        onDismiss()
                    },
                ) { Text("新建", color = MaterialTheme.colorScheme.primary) }
            }
        }
    }
}

@Composable
fun PlaylistPickerHeader(onDismiss: () -> Unit) {
    // The title takes all leftover width through weight(1f), which pushes the cancel button to the
    // trailing edge.
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("收藏到歌单", style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
        TextButton(onClick = onDismiss) {
            Text("取消", color = MaterialTheme.colorScheme.primary)
        }
    }
}

@Composable
fun ColumnScope.PlaylistItems(
    song: MusicSong,
    context: Context,
    playlists: List<Playlist>,
    setPlaylists: (List<Playlist>) -> Unit,
) {
    // One row per playlist; contains is computed from the list passed in, so labels change only
    // after setPlaylists supplies a freshly loaded list.
    playlists.forEach { playlist ->
        val contains = song.id in playlist.songIds
        // The fourth argument of AddSongToPlaylistAction is true once the playlist holds 50 or
        // more songs, so 49 gives false and 50 gives true, matching the 50-song cap shown on the
        // other screens; its trailing lambda reloads the list from the store.
        Surface(
            modifier = Modifier.fillMaxWidth()
                // Tapping the row adds the song ("已在「name」里" when it is there already); its
                // 加入/移出 button toggles. Reloading from the store flips the check mark and label.
                .clickable(onClick = AddSongToPlaylistAction(contains, context, playlist, playlist.songs.size >= 50, song) { setPlaylists(PlaylistStore.getPlaylists(context)) }),
            color = MaterialTheme.colorScheme.surfaceVariant,
        ) {
            Row(modifier = Modifier.padding(vertical = 12.dp, horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Column {
                    // A check mark and the primary colour mark playlists that already hold the
                    // song.
                    Text(
                        if (contains) "✓ ${playlist.name}" else playlist.name,
                        color = if (contains) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
                    )
                    // The count is the size of the loaded list, so a playlist with 12 songs shows
                    // "12 首".
                    Text("${playlist.songs.size} 首", style = MaterialTheme.typography.bodySmall.copy(
                            color = MaterialTheme.colorScheme.onSurfaceVariant
                        )
                    )
                }
                // In the button below, the add branch returns early with the action's result, so
                // the reload and toast that follow run only after a removal; when adding, the
                // reload comes from the action's own callback.
                Spacer(Modifier.weight(1f))
                // 移出 removes the song; 加入 adds it the way tapping the row does.
                TextButton(onClick = {
                    if (contains) PlaylistStore.removeSong(context, playlist.id, song.id)
                    else return@TextButton AddSongToPlaylistAction(false, context, playlist, playlist.songs.size >= 50, song) { setPlaylists(PlaylistStore.getPlaylists(context)) }()
                    setPlaylists(PlaylistStore.getPlaylists(context))
                    Toast.makeText(
                        context,
                        if (contains) "已移出「${playlist.name}」" else "已加入「${playlist.name}」",
                        Toast.LENGTH_SHORT,
                    ).show()
                }) {
                    // The label uses contains as captured at composition, so it flips only when a
                    // reload recomposes the row.
                    Text(if (contains) "移出" else "加入")
                }
            }
        }
    }
}

/**
 * Adapts a user playlist to OnlinePlaylist so the shared PlaylistItem card can draw it.
 */
@Composable
private fun PlaylistCard(playlist: Playlist, onClick: () -> Unit) {
    // A playlist with neither its own cover nor any songs passes a blank cover on to the card.
    val first = playlist.songs.firstOrNull()
    // 歌单没有封面时用第一首歌的封面
    val cover = playlist.cover.ifBlank { first?.cover.orEmpty() }
    // The fill count rides in the playCount slot, so 12 songs shows "12/50".
    val count = "${playlist.songs.size}/50"
    // desc stays blank and seed is the name's length, so a playlist named "Road Trip" passes 9.
    PlaylistItem(
        OnlinePlaylist(
            id = playlist.id,
            source = "自建",
            name = playlist.name,
            cover = cover,
            playCount = count,
            desc = "",
            seed = playlist.name.length,
        ),
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
    )
}

@Composable
fun PlaylistsScreen(
    onBack: () -> Unit,
    onOpenPlaylist: (Playlist) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Because version is read here and used as the remember key, a recomposition that sees a
    // different version reloads list from the store; between changes, local creates update list
    // directly.
    val version = PlaylistStore.version
    var list by remember(version) { mutableStateOf(PlaylistStore.getPlaylists(context)) }
    // Controls the create dialog, which is drawn after the main column.
    var showCreate by remember { mutableStateOf(false) }

    Column(modifier.fillMaxSize()) {
        TopBarWithBack("我的歌单", "自建 · 每个最多 50 首", onBack)

        // An empty store shows one large tappable card as the only way to create a playlist.
        if (list.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Surface(
                    modifier = Modifier.size(180.dp).springClickable(preset = ClickStyle.CARD, onClick = { showCreate = true }),
                    shape = MaterialTheme.shapes.extraLarge,
                    color = MaterialTheme.colorScheme.surfaceContainerHigh,
                ) {
                    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        Text("＋ 新建歌单")
                    }
                }
            }
        } else {
            // Two fixed columns, with the create button added as the last grid cell after every
            // playlist card.
            LazyVerticalGrid(
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(16.dp, 12.dp, 16.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each card opens the playlist object captured when list was loaded, so the caller
                // receives that snapshot.
                items(list) { playlist ->
                    PlaylistCard(playlist) { onOpenPlaylist(playlist) }
                }
                item {
                    TextButton(onClick = { showCreate = true }) {
                        Text("＋ 新建歌单", color = MaterialTheme.colorScheme.primary)
                    }
                }
            }
        }
    }

    if (showCreate) {
        // Remembered inside the if, so the typed name is dropped when the dialog closes and starts
        // empty on the next open.
        var name by remember { mutableStateOf("") }
        Dialog(onDismissRequest = { showCreate = false }) {
            Surface(color = MaterialTheme.colorScheme.surface, contentColor = MaterialTheme.colorScheme.onSurface) {
                Column(Modifier.padding(28.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Text("这首歌，我会留在这里", style = MaterialTheme.typography.bodyLarge)
                    Spacer(Modifier.height(16.dp))
                    OutlinedTextField(
                        value = name, onValueChange = { name = it },
                        label = { Text("歌单名") }, singleLine = true,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(Modifier.height(16.dp))
                    Row {
                        TextButton(onClick = { showCreate = false }) { Text("取消", color = MaterialTheme.colorScheme.primary) }
                        Spacer(Modifier.width(12.dp))
                        // Blank names keep the button disabled. Creating reloads list right away,
                        // without waiting for a version change, and then closes the dialog.
                        TextButton(
                            enabled = name.isNotBlank(),
                            onClick = {
                                PlaylistStore.createPlaylist(context, name)
                                list = PlaylistStore.getPlaylists(context)
                                showCreate = false
                            },
                        ) { Text("创建", color = MaterialTheme.colorScheme.primary) }
                    }
                }
            }
        }
    }
}

/** 单个自建歌单的详情：歌单信息与歌曲列表。 */
@Composable
fun PlaylistDetailScreen(
    playlistId: String,
    onBack: () -> Unit,
    onPlay: (index: Int, song: MusicSong) -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val version = PlaylistStore.version
    // Held as a MutableState that is rebuilt whenever the version read here changes, so
    // onCoverPicked can receive the state itself along with the uri; find may return null for an
    // unknown id.
    val playlist = remember(version) { mutableStateOf(PlaylistStore.find(context, playlistId)) }
    // The photo picker gives a null uri when the user backs out without choosing; the result is
    // passed to PlaylistStore.onCoverPicked either way.
    val coverPicker = rememberLauncherForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
        PlaylistStore.onCoverPicked(context, playlistId, playlist, uri)
    }
    // Limits the system photo picker to images.
    val onPickCover = { coverPicker.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)) }

    Column(modifier.fillMaxSize()) {
        val current = playlist.value
        // A missing playlist falls back to the generic title and a count of 0/50; otherwise, for
        // example, 7 songs gives "7/50 首".
        TopBarWithBack(current?.name ?: "我的歌单", "自建 · ${current?.songs.orEmpty().size}/50 首", onBack)

        // The header with its cover-change action appears only when the playlist was found.
        if (current != null) {
            Surface(
                modifier = Modifier.fillMaxWidth().padding(16.dp, 8.dp),
                shape = MaterialTheme.shapes.large,
                color = MaterialTheme.colorScheme.surfaceContainerHigh,
            ) {
                MyPlaylistHeader(
                    onChangeCover = onPickCover,
                    playlist = current,
                )
            }
        }

        // An unknown id and an empty playlist both end up showing the empty message.
        val songs = playlist.value?.songs.orEmpty()
        if (songs.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                StatusMessage("歌单还是空的", "去歌曲列表里点「＋」把歌加进来")
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(16.dp, 8.dp, 16.dp, 8.dp),
            ) {
                // Adds one lazy item per song in playlist order; the index given to onPlay is the
                // song's position in that list.
                songs.forEachIndexed { index, song ->
                    item {
                        SongListItem(
                            song = song,
                            onClick = { onPlay(index, song) },
                        )
                    }
                }
            }
        }
    }
}

/** 我的歌单 as MainScreen opens it: a playlist opens by its id. */
@Composable
fun MyPlaylistsScreen(onBack: () -> Unit, onPlaylistClick: (String) -> Unit) =
    PlaylistsScreen(onBack, onOpenPlaylist = { onPlaylistClick(it.id) })

/** One of my playlists as MainScreen opens it: a song plays with the playlist as the queue. */
@Composable
fun MyPlaylistDetailScreen(playlistId: String, onBack: () -> Unit, onSongClick: (MusicSong, List<MusicSong>) -> Unit) {
    val context = LocalContext.current
    // The index is dropped and the queue is read again from the store at click time, so it matches
    // the stored playlist at that moment and becomes an empty list if the id no longer resolves.
    PlaylistDetailScreen(playlistId, onBack, { _, song -> onSongClick(song, PlaylistStore.find(context, playlistId)?.songs.orEmpty()) })
}
