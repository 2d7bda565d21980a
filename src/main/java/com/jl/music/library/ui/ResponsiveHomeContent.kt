package com.jl.music.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.jl.music.platform.data.Album
import com.jl.music.platform.data.Artist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.Playlist

/**
 * Home screen column that lays out the songs, albums, artists, tracks and playlists sections in
 * that order, reading each section's data from uiState.value.
 */
class ResponsiveHomeContent(
    val onPlay: (MusicSong, List<MusicSong>) -> Unit,
    val onRetry: () -> Unit,
    val onAlbumClick: (Album) -> Unit,
    val onAlbumsRetry: () -> Unit,
    val onArtistClick: (Artist) -> Unit,
    val onArtistsRetry: () -> Unit,
    val onTracksRetry: () -> Unit,
    val onPlaylistClick: (Playlist) -> Unit,
    val onPlaylistsRetry: () -> Unit,
    val uiState: MutableState<HomeUiState>
) : (androidx.compose.foundation.layout.i_2, Composer, Int) -> Unit {

    override fun invoke(scope: androidx.compose.foundation.layout.i_2, composer: Composer, changed: Int) {
        // Nothing changed and the composer may skip this group
        if ((changed and 0x11) == 16 && composer.t()) {
            composer.w()
        } else {
            // The content fills the full width, with 18 of padding above and 28 below.
            val modifier = androidx.compose.foundation.layout.d0_2.j(
                androidx.compose.foundation.layout.p0_2.d(Modifier, 1.0f),
                0.0f, 18f, 0.0f, 28f, 5
            )
            val arrangement = Arrangement.a
            // Consecutive sections are spaced 26 apart.
            val measurePolicy = androidx.compose.foundation.layout.o_2.a(Arrangement.j_2(26f), Alignment.m, composer, 6)
            val keyHash = composer.G()
            val locals = composer.A()
            val materialized = androidx.compose.ui.h.c(composer, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() == null) {
                androidx.compose.runtime.u_2.f()
            }
            composer.s()
            if (composer.n()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.e_4, composer, locals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.n() || composer.h() != keyHash) {
                androidx.compose.animation.O_2.q(keyHash, composer, keyHash, setKeyHash)
            }
            androidx.compose.runtime.u_2.m(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            // uiState.value is read separately for each section, so every section gets the value
            // current at that point in this pass.
            val state = uiState
            val songs = state.value.songs
            // Each of the three play handlers sits under its own group key, so their stored values
            // never share a slot.
            composer.L(1407212462)
            val play = onPlay
            val songsChanged = composer.K(play)
            var onSongClick = composer.h()
            val empty = Composer.a
            // A new SongPlayHandler is stored only when the stored slot is still empty or the
            // check on play reports true. Otherwise the stored handler is reused.
            if (songsChanged || onSongClick === empty) {
                // Mode 0 serves the songs section. Modes 1 and 2 give the tracks section its two
                // click handlers. All three use the same play and state.
                onSongClick = SongPlayHandler(play, state, 0)
                composer.F(onSongClick)
            }
            @Suppress("UNCHECKED_CAST")
            val songClick = onSongClick as (MusicSong) -> Unit
            composer.E()
            SongsSection(songs, songClick, onRetry, composer, 0)
            AlbumsSection(state.value.albums, onAlbumClick, onAlbumsRetry, composer, 0)
            ArtistsSection(state.value.artists, onArtistClick, onArtistsRetry, composer, 0)
            val tracks = state.value.tracks
            composer.L(1407235248)
            val trackChanged = composer.K(play)
            var onTrackClick = composer.h()
            if (trackChanged || onTrackClick === empty) {
                onTrackClick = SongPlayHandler(play, state, 1)
                composer.F(onTrackClick)
            }
            @Suppress("UNCHECKED_CAST")
            val trackClick = onTrackClick as (MusicSong) -> Unit
            composer.E()
            composer.L(1407237776)
            val trackAltChanged = composer.K(play)
            var onTrackAltClick = composer.h()
            if (trackAltChanged || onTrackAltClick === empty) {
                onTrackAltClick = SongPlayHandler(play, state, 2)
                composer.F(onTrackAltClick)
            }
            @Suppress("UNCHECKED_CAST")
            val trackAltClick = onTrackAltClick as (MusicSong) -> Unit
            composer.E()
            TracksSection(tracks, trackClick, trackAltClick, onTracksRetry, composer, 0)
            PlaylistsSection(state.value.playlists, onPlaylistClick, onPlaylistsRetry, composer, 0)
            composer.J()
        }
    }
}
