/*
 * Loads favorite songs, playlists and artists from FavoriteStore into three Compose states, one
 * after another.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.OnlinePlaylist

suspend fun loadFavorites(
    context: Context,
    songs: MutableState<List<MusicSong>>,
    playlists: MutableState<List<OnlinePlaylist>>,
    artists: MutableState<List<MusicArtist>>,
) {
    // If one load throws, that list is set to empty and the loads after it still run.
    songs.value = runCatching { FavoriteStore.loadFavoriteSongs(context) }.getOrDefault(emptyList())
    playlists.value = runCatching { FavoriteStore.loadFavoritePlaylists(context) }.getOrDefault(emptyList())
    artists.value = runCatching { FavoriteStore.loadFavoriteArtists(context) }.getOrDefault(emptyList())
}
