package com.jl.music.library.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.MusicSong

/** Content of a `LazyListScope.item {}` header: the searched text and the number of songs found. */
@Composable
internal fun LazyItemScope.ResultSummaryItem(
    keyword: MutableState<String>,
    songs: MutableState<List<MusicSong>>,
) {
    // Reading each state's value here makes the row recompose when the keyword or song list changes.
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "「${keyword.value}」的结果",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
        )
        // The weighted spacer pushes the count to the right end, e.g. "「晴天」的结果" on the left and
        // "12 首" on the right.
        Spacer(Modifier.weight(1f))
        // Shows the whole list size; an empty result reads "0 首".
        Text(
            text = "${songs.value.size} 首",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}
