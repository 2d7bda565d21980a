/*
 * Renders the sections of a music home screen: a vertical new-song list, horizontal rows of
 * artists, boards and recent plays, and a two-column playlist grid. Each section draws nothing
 * when its list is empty. Otherwise it starts with the shared SectionHeader, whose "more" tap goes
 * to the caller. Covers and avatars layer a network image over a translucent two-color gradient
 * from buildGradientBrush, whose integer seed is often a string's length, and show a faint icon
 * when there is no image. Every tap is forwarded to caller lambdas; the only outside state read is
 * MusicPlayer's current song, used to highlight one row.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.QueueMusic
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material.icons.rounded.History
import androidx.compose.material.icons.rounded.Leaderboard
import androidx.compose.material.icons.rounded.MusicNote
import androidx.compose.material.icons.rounded.NewReleases
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.jl.music.lrh.compose.springClickable
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.Board
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist
import com.jl.music.player.MusicPlayer

/**
 * 新歌速递：纵向列出新歌，每行末尾附播放按钮。
 * 点击行走 onSongClick，点击播放按钮走 onPlayClick。
 */
@Composable
fun NewReleaseSection(
    songs: List<MusicSong>,
    onSongClick: (MusicSong) -> Unit,
    onPlayClick: (MusicSong) -> Unit,
    onMoreClick: () -> Unit,
) {
    // Returning before any layout means an empty list removes the header as well, so the section
    // takes no vertical space at all.
    if (songs.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(
            title = "新歌速递",
            icon = Icons.Rounded.NewReleases,
            iconTint = MaterialTheme.colorScheme.primary,
            action = "更多",
            onAction = onMoreClick,
        )
        Spacer(Modifier.height(10.dp))
        Column(
            Modifier.padding(horizontal = 16.dp),
        ) {
            // A plain forEach in a Column composes every song up front, with no lazy recycling or
            // item keys, so the cost grows with the size of the list.
            songs.forEach { song ->
                val isCurrent = MusicPlayer.getCurrentSong()?.key() == song.key()
                // The row tap and the trailing play button are separate targets, so one song can
                // trigger either onSongClick or onPlayClick.
                SongListItem(
                    song = song,
                    onClick = { onSongClick(song) },
                    isCurrentTrack = isCurrent,
                    trailing = {
                        SongPlayButton(song = song, onClick = { onPlayClick(song) })
                    },
                )
            }
        }
    }
}

/**
 * 热门歌手：横滑的头像 + 名字，点击歌手走 onArtistClick。
 */
@Composable
fun ArtistSection(
    artists: List<MusicArtist>,
    onArtistClick: (MusicArtist) -> Unit,
    onMoreClick: () -> Unit,
) {
    if (artists.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(
            title = "热门歌手",
            icon = Icons.Rounded.Person,
            iconTint = MaterialTheme.colorScheme.primary,
            action = "全部",
            onAction = onMoreClick,
        )
        Spacer(Modifier.height(14.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // Lazy list keys must be unique; two artists with the same id make the row throw at
            // runtime.
            itemsIndexed(artists, key = { _, a -> a.id }) { _, artist ->
                Column(
                    Modifier
                        .width(72.dp)
                        .clickable { onArtistClick(artist) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    ArtistAvatar(
                        name = artist.name,
                        cover = artist.cover,
                        size = 64f,
                        modifier = Modifier,
                    )
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = artist.name.take(4),
                        style = MaterialTheme.typography.labelMedium,
                        color = MaterialTheme.colorScheme.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/** 歌手渐变头像：无封面时显示占位图标。 */
@Composable
fun ArtistAvatar(
    name: String,
    cover: String,
    size: Float,
    modifier: Modifier = Modifier,
) {
    // The modifier order matters: clip comes before both backgrounds so they are rounded, and the
    // opaque surface color is painted first so the semi-transparent gradient tints it instead of
    // the parent.
    Box(
        modifier
            .size(size.dp)
            .clip(CircleShape)
            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
            .background(buildGradientBrush(name.length)),
        contentAlignment = Alignment.Center,
    ) {
        // A whitespace-only cover counts as missing. If a non-blank URL fails to load, AsyncImage
        // with no error painter draws nothing, which leaves the bare gradient without the
        // placeholder icon.
        if (cover.isNotBlank()) {
            AsyncImage(
                model = cover,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            Icon(
                Icons.Rounded.Person, null,
                Modifier.size((size * 0.4f).dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
            )
        }
    }
}

/** 渐变封面：有封面图时显示图片，否则显示占位图标。 */
@Composable
fun GradientCover(
    cover: String,
    seed: Int,
    size: Float,
    shape: Shape = MaterialTheme.shapes.medium,
    modifier: Modifier = Modifier,
) {
    // Same layering as ArtistAvatar, but the caller picks the clip shape and passes the gradient
    // seed directly.
    Box(
        modifier
            .size(size.dp)
            .clip(shape)
            .background(MaterialTheme.colorScheme.surfaceContainerHighest)
            .background(buildGradientBrush(seed)),
        contentAlignment = Alignment.Center,
    ) {
        if (cover.isNotBlank()) {
            AsyncImage(
                model = cover,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop,
            )
        } else {
            // The icon is 38% of the cover: 120dp boards get 45.6dp, and 100dp recent-play covers
            // get 38dp.
            Icon(
                Icons.Rounded.MusicNote, null,
                Modifier.size((size * 0.38f).dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f),
            )
        }
    }
}

/**
 * 推荐歌单：每行 2 个歌单卡片，点击歌单走 onPlaylistClick。
 */
@Composable
fun PlaylistSection(
    playlists: List<OnlinePlaylist>,
    onPlaylistClick: (OnlinePlaylist) -> Unit,
    onMoreClick: () -> Unit,
) {
    if (playlists.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(
            title = "推荐歌单",
            icon = Icons.AutoMirrored.Rounded.QueueMusic,
            iconTint = MaterialTheme.colorScheme.primary,
            action = "更多",
            onAction = onMoreClick,
        )
        Spacer(Modifier.height(12.dp))
        Column(
            Modifier.padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(18.dp),
        ) {
            // chunked(2) pairs the playlists in order. For example, five playlists give [a,b],
            // [c,d], [e], and the last row gets the filler spacer below.
            playlists.chunked(2).forEach { pair ->
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    // weight(1f) makes the two cards split the row width equally after the 12dp
                    // gap.
                    pair.forEach { playlist ->
                        PlaylistItem(
                            playlist = playlist,
                            modifier = Modifier.weight(1f),
                            onClick = { onPlaylistClick(playlist) },
                        )
                    }
                    // 单个时补位，保持卡片宽度一致
                    if (pair.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/** 单个歌单卡片：方形渐变封面在上，名字在下；有角标文字时显示在封面左下角。 */
@Composable
fun PlaylistItem(
    playlist: OnlinePlaylist,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    Column(modifier) {
        // fillMaxWidth plus aspectRatio(1f) makes the cover a square as wide as the card's
        // weighted share of the row.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clip(MaterialTheme.shapes.large)
                .background(MaterialTheme.colorScheme.surfaceContainerHighest)
                .background(buildGradientBrush(playlist.seed))
                .springClickable(preset = SpringPreset.CARD, onClick = onClick),
        ) {
            if (playlist.cover.isNotBlank()) {
                AsyncImage(
                    model = playlist.cover, contentDescription = null,
                    modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Crop,
                )
            } else {
                Icon(
                    Icons.Rounded.MusicNote, null, Modifier.align(Alignment.Center).size(40.dp),
                    tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f),
                )
            }
            // playCount is shown exactly as given, and a blank value hides the badge. It is
            // declared after the image, so it draws on top of it in the Box.
            if (playlist.playCount.isNotBlank()) {
                Surface(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(8.dp),
                    shape = CircleShape,
                    color = MaterialTheme.colorScheme.surfaceContainerLow.copy(alpha = 0.92f),
                ) {
                    Text(
                        text = playlist.playCount,
                        modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
                        style = MaterialTheme.typography.labelSmall,
                        maxLines = 1,
                    )
                }
            }
        }
        Spacer(Modifier.height(8.dp))
        // Names can take two lines, so two cards in one row may differ in height. The Row aligns
        // them to the top by default.
        Text(
            text = playlist.name,
            fontWeight = FontWeight.SemiBold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * 排行榜：横滑卡片，点击榜单走 onBoardClick。
 */
@Composable
fun BoardSection(
    boards: List<Board>,
    onBoardClick: (Board) -> Unit,
    onMoreClick: () -> Unit,
) {
    if (boards.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(
            title = "排行榜",
            icon = Icons.Rounded.Leaderboard,
            iconTint = MaterialTheme.colorScheme.primary,
            action = "更多",
            onAction = onMoreClick,
        )
        Spacer(Modifier.height(12.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Board ids must be unique for the lazy row keys, or it throws.
            itemsIndexed(boards, key = { _, b -> b.id }) { _, board ->
                Column(
                    Modifier
                        .width(120.dp)
                        .clickable { onBoardClick(board) },
                ) {
                    // The gradient seed is the board name's length, so boards whose names have the
                    // same length share colors.
                    GradientCover(cover = board.cover, seed = board.name.length, size = 120f)
                    Spacer(Modifier.height(6.dp))
                    Text(
                        text = board.name, style = MaterialTheme.typography.labelMedium,
                        maxLines = 1, overflow = TextOverflow.Ellipsis,
                    )
                }
            }
        }
    }
}

/**
 * 最近播放：横滑卡片，点击歌曲走 onSongClick。
 */
@Composable
fun RecentPlaySection(
    songs: List<MusicSong>,
    onSongClick: (MusicSong) -> Unit,
    onMoreClick: () -> Unit,
) {
    if (songs.isEmpty()) return
    Column(Modifier.fillMaxWidth()) {
        SectionHeader(
            title = "最近播放",
            icon = Icons.Rounded.History,
            iconTint = MaterialTheme.colorScheme.primary,
            action = "全部",
            onAction = onMoreClick,
        )
        Spacer(Modifier.height(14.dp))
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // key() must be unique within the list, so a recent-play list that holds the same song
            // twice would make the row throw.
            itemsIndexed(songs, key = { _, s -> s.key() }) { _, song ->
                Column(
                    Modifier
                        .width(100.dp)
                        .clickable { onSongClick(song) },
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    GradientCover(cover = song.cover, seed = song.title.length, size = 100f)
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = song.title, style = MaterialTheme.typography.labelMedium,
                        maxLines = 1, overflow = TextOverflow.Ellipsis,
                    )
                    // A blank artist omits the second line, and the card is one text line shorter.
                    val artist = song.artist
                    // Copying into a local val lets the null check smart-cast artist to a non-null
                    // String for Text, and isNullOrBlank covers both null and whitespace-only
                    // values.
                    if (!artist.isNullOrBlank()) {
                        Text(
                            text = artist, style = MaterialTheme.typography.labelSmall,
                            maxLines = 1, overflow = TextOverflow.Ellipsis,
                        )
                    }
                }
            }
        }
    }
}

// ─────────────────────────────────────────────────────────────────────────────
// 共享原子组件
// ─────────────────────────────────────────────────────────────────────────────

/**
 * 通用 section 头。左侧图标（可选）+ 标题；右侧"更多"动作。
 */
@Composable
private fun SectionHeader(
    title: String,
    modifier: Modifier = Modifier,
    icon: ImageVector?,
    iconTint: Color,
    action: String?,
    onAction: (() -> Unit)?,
) {
    // The caller's modifier goes first and the full-width 16dp padding is added after it. The
    // sections in this file never pass one.
    Row(
        modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon, both the tinted tile and its 8dp spacer are skipped, so the title starts
        // right at the padding.
        if (icon != null) {
            Surface(
                modifier = Modifier.size(28.dp),
                shape = RoundedCornerShape(9.dp),
                color = iconTint.copy(alpha = 0.13f),
            ) {
                Box(contentAlignment = Alignment.Center) {
                    Icon(icon, null, Modifier.size(16.dp), tint = iconTint)
                }
            }
            Spacer(Modifier.width(8.dp))
        }
        Text(
            text = title,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        // The weighted spacer takes all the free width, which pushes the action to the right edge.
        Spacer(Modifier.weight(1f))
        // The action needs both a label and a handler; if either is null, the whole label and
        // chevron are left out.
        if (action != null && onAction != null) {
            Row(
                Modifier.springClickable(preset = SpringPreset.CHIP, onClick = onAction),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = action,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
                Icon(Icons.Rounded.ChevronRight, null, Modifier.size(16.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }
    }
}

/**
 * 按 [seed] 从当前主题色中取两色，生成对角渐变。
 */
@Composable
private fun buildGradientBrush(seed: Int): Brush {
    // The palette is rebuilt from the current colorScheme on each call, so covers follow theme
    // changes; it always has six entries.
    val palette = listOf(
        MaterialTheme.colorScheme.primary, MaterialTheme.colorScheme.tertiary,
        MaterialTheme.colorScheme.secondary, MaterialTheme.colorScheme.primaryContainer,
        MaterialTheme.colorScheme.tertiaryContainer, MaterialTheme.colorScheme.secondaryContainer,
    )
    // mod, unlike %, returns a non-negative result for a positive divisor, so a negative seed
    // still gives a valid index; for example, -1 maps to 5.
    val c1 = palette[seed.mod(palette.size)]
    // Offsetting by 2 in a list of 6 never gives the same index as c1. For example, seed 4 gives
    // tertiaryContainer to primary. Seeds 6 apart give the same pair.
    val c2 = palette[(seed + 2).mod(palette.size)]
    // With no start or end given, linearGradient runs from the top-left to the bottom-right of the
    // drawn area. It fades from 32% to 14% opacity, so the base color always shows through.
    return Brush.linearGradient(
        listOf(c1.copy(alpha = 0.32f), c2.copy(alpha = 0.14f))
    )
}
