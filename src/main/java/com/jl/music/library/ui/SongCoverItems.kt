/*
 * Draws one song tile per lazy-list slot. The MusicSong at index becomes a circular 92-size
 * CoverImage, an 8 dp gap, a title line and an artist line, stacked and centered in a Column whose
 * modifier receives the click lambda for that song. Both text lines are held to 96 dp and one line
 * each, ending in an ellipsis when too long.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.util.N
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.MusicSong

class SongCoverItems(
    val items: List<MusicSong>,
    val onItemClick: (MusicSong) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var param = changed
        // This is the same index check as the other card lists: 32 if composer.changed(index)
        // reports a new index, otherwise 16. Param 144 with a skipping composer skips the whole
        // tile.
        if (changed and 48 == 0) {
            param = changed or if (composer.changed(index)) 32 else 16
        }
        // Skip when nothing relevant changed since the last composition.
        if (param and 145 == 144 && composer.skipping) composer.skipToGroupEnd()
        else {
            val song = items[index]
            Column(
                modifier = Modifier.N(preset = SpringPreset.CARD, onClick = { onItemClick.invoke(song) }),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CoverImage(
                    cover = song.cover,
                    coverSeed = song.coverSeed + index,
                    size = 92,
                    shape = CircleShape,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = song.title,
                    modifier = Modifier.width(96.dp),
                    fontWeight = FontWeight.u,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.k,
                )
                // The artist line is the second text row and uses the same 96 dp width as the
                // title.
                Text(
                    text = song.artist,
                    modifier = Modifier.width(96.dp),
                    color = MaterialTheme.colorScheme.s,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.o,
                )
            }
        }
    }
}
