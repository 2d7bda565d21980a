/*
 * Draws a 20dp heart icon centered in a Box from one favorite flag: filled and tinted
 * onPrimaryContainer when true, outlined and tinted onSurface when false.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.outlined.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun FavoriteIcon(favorite: Boolean) {
    Box(contentAlignment = Alignment.Center) {
        Icon(
            imageVector = when {
                favorite -> Icons.Filled.Favorite
                else -> Icons.Outlined.FavoriteBorder
            },
            contentDescription = when {
                // The content description also follows the flag, so the filled and outlined states
                // are announced with different labels.
                favorite -> "取消收藏"
                else -> "收藏"
            },
            modifier = Modifier.size(20.dp),
            tint = when {
                favorite -> MaterialTheme.colorScheme.onPrimaryContainer
                else -> MaterialTheme.colorScheme.onSurface
            },
        )
    }
}
