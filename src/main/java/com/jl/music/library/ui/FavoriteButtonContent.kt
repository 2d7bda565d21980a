/*
 * Draws a heart button that toggles whether the loaded playlist is a favourite, followed by an 8
 * dp gap. A click does nothing unless LoginGuard.ensureLoggedIn returns true. The icon, its
 * description and the toast all read isFavorited, so they change together.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.FavoriteStore
import com.jl.music.platform.data.LoginGuard
import com.jl.music.platform.data.OnlinePlaylist

/**
 * The caller owns both states; this composable writes only isFavorited and reads loadedPl.
 */
@Composable
fun FavoriteButtonContent(ctx: Context, isFavorited: MutableState<Boolean>, loadedPl: MutableState<OnlinePlaylist>) {
    IconButton(onClick = {
        if (LoginGuard.ensureLoggedIn(ctx)) {
            // isFavorited takes the result of the toggle, so the toast below reads the new state.
            isFavorited.value = FavoriteStore.toggleFavoritePlaylist(ctx, loadedPl.value)
            SplashToast.showToast(ctx, if (isFavorited.value) "已收藏歌单：" + loadedPl.value.name else "已取消收藏")
        }
    }) {
        // A filled heart when favourited and an outline otherwise; the description names what a
        // tap would do.
        Icon(
            if (isFavorited.value) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
            contentDescription = if (isFavorited.value) "取消收藏" else "收藏",
        )
    }
    // The gap belongs to this composable, so the caller's row always gets it after the button.
    Spacer(Modifier.width(8.dp))
}
