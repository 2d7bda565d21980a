/*
 * Draws one artist tile per lazy-list slot. invoke reads the MusicArtist at index, then stacks a
 * 72-size ArtistAvatar, an 8 dp gap, the name and, only when present, the fan text in a centered
 * Column. The Column's modifier receives the click lambda, which passes the captured artist to
 * onItemClick.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.util.N
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.MusicArtist

class ArtistCardItems(
    val items: List<MusicArtist>,
    val onItemClick: (MusicArtist) -> Unit,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var param = changed
        // With no index flags from the caller, the composer is asked: 32 means the index changed
        // and 16 means it did not. For example, param 144 masked with 145 stays 144, so the body
        // is skipped while the composer is skipping. Param 160 masks to 128, so the tile is
        // redrawn.
        if (changed and 48 == 0) {
            param = changed or if (composer.changed(index)) 32 else 16
        }
        // Skip when nothing relevant changed since the last composition.
        if (param and 145 == 144 && composer.skipping) composer.skipToGroupEnd()
        else {
            val artist = items[index]
            Column(
                modifier = Modifier.N(preset = SpringPreset.CARD, onClick = { onItemClick.invoke(artist) }),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The avatar gets no click lambda of its own; the only one in this tile goes to
                // the Column's modifier.
                ArtistAvatar(
                    name = artist.name,
                    cover = artist.cover,
                    size = 72,
                    onClick = null,
                )
                Spacer(modifier = Modifier.height(8.dp))
                // The name and fan lines share an 80 dp width, and the name is cut to one line
                // with an ellipsis.
                Text(
                    text = artist.name,
                    modifier = Modifier.width(80.dp),
                    fontWeight = FontWeight.u,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.k,
                )
                // A fans string that is empty or only whitespace leaves out the second line, so
                // the tile is shorter.
                if (!artist.fans.isBlank()) {
                    Text(
                        text = artist.fans,
                        modifier = Modifier.width(80.dp),
                        color = MaterialTheme.colorScheme.s,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        style = MaterialTheme.typography.o,
                    )
                }
            }
        }
    }
}
