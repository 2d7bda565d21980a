/*
 * Footer item for a lazily loaded song list that shows one of three states from shared Compose
 * state: a progress spinner with a label while loading is true, an end label once end is true, and
 * otherwise a clickable load-more label. The click handler is a SearchTriggerAction built from the
 * same page, artist, error, loading, end, near-bottom and song states plus the coroutine scope, so
 * the footer itself reads only loading and end.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import coil.util.N
import com.jl.music.lrh.compose.SpringPreset
import com.jl.music.platform.data.MusicSong
import kotlinx.coroutines.CoroutineScope

/**
 * Holds the state objects rather than their values, so each recomposition reads the current
 * loading and end flags.
 */
class LoadMoreFooter(
    private val pageIndex: MutableIntState,
    private val artistId: MutableState<String>,
    private val errorMessage: MutableState<String?>,
    private val loading: MutableState<Boolean>,
    private val end: MutableState<Boolean>,
    private val nearBottom: MutableState<Boolean>,
    private val songs: MutableState<List<MusicSong>>,
    private val scope: CoroutineScope,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(item: LazyItemScope) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 18.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Loading is checked before end, so when both are true the spinner is shown rather
            // than the end label.
            if (loading.value) {
                CircularProgressIndicator(modifier = Modifier.size(18.dp))
                Spacer(Modifier.width(8.dp))
                Text(
                    "加载中…",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                )
            } else {
                if (end.value) {
                    Text(
                        "没有更多了",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelSmall,
                    )
                } else {
                    val style = MaterialTheme.typography.labelLarge
                    val color = MaterialTheme.colorScheme.primary
                    // Keyed on the state holders themselves, not their values, so the action is
                    // rebuilt only when a different artistId, scope or errorMessage holder is
                    // passed; changes to the values inside them keep the same instance.
                    val searchTriggerAction = remember(artistId, scope, errorMessage) {
                        SearchTriggerAction(
                            pageIndex,
                            nearBottom,
                            loading,
                            end,
                            artistId,
                            errorMessage,
                            songs,
                            scope,
                        )
                    }
                    // The remembered action is handed to N as its onClick, with the chip spring
                    // preset.
                    Text(
                        "加载更多",
                        modifier = Modifier.N(preset = SpringPreset.CHIP, onClick = searchTriggerAction),
                        color = color,
                        style = style,
                    )
                }
            }
        }
    }
}
