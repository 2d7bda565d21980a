/*
 * One function object whose kind, fixed at construction, selects what it does with its argument.
 * Kinds 0 to 3 build string keys from a source and an id. Kinds 4 and 5 call h on a
 * GraphicsLayerScope with 0.55 or 0.4 and return Unit. Kind 8 returns a GridItemSpan. Kind 6
 * returns the key of the song, and kind 7 and every other kind return the id of the playlist.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.ui.graphics.GraphicsLayerScope
import com.jl.music.platform.data.MusicArtist
import com.jl.music.platform.data.MusicSong
import com.jl.music.platform.data.Playlist
import com.jl.music.platform.data.OnlinePlaylist

class GridKeyMapper(private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // Each branch casts its argument to the type it expects, so passing the wrong type for a
        // kind throws ClassCastException.
        when (kind) {
            0 -> {
                val it = value as OnlinePlaylist
                return "pl|" + it.source + "|" + it.id
            }

            1 -> {
                val it = value as MusicSong
                return "song|" + it.source + "|" + it.id
            }

            2 -> {
                val it = value as MusicArtist
                return "ar|" + it.source + "|" + it.artistId
            }

            3 -> {
                val it = value as MusicSong
                // There is no prefix here, so a song with source "net" and id 42 gives "net|42",
                // while kind 1 gives "song|net|42".
                return it.source + "|" + it.id
            }

            4 -> {
                val it = value as GraphicsLayerScope
                it.h(0.55f)
                return Unit
            }

            5 -> {
                val it = value as GraphicsLayerScope
                it.h(0.4f)
                return Unit
            }

            6 -> {
                val it = value as MusicSong
                return it.key()
            }

            7 -> {
                val it = value as Playlist
                return it.id
            }

            8 -> {
                val it = value as LazyGridItemSpanScope
                return GridItemSpan(it.a())
            }

            else -> {
                val it = value as Playlist
                return it.id
            }
        }
    }
}
