package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** 播放页用到的图标与文字内容 */
object PlayerScreenComposables {
    /**
     * Each slot is a val, so callers reuse one lambda instance rather than building a new one.
     */
    val backButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = D.a_2.a(),
            contentDescription = "返回"
        )
    }
    val searchBarContent: @Composable () -> Unit = {
        Text(
            text = "搜索歌曲、歌手",
            style = androidx.compose.material3.m2_2.a.current.k
        )
    }
    /**
     * Null content description marks this icon as decorative to accessibility services.
     */
    val searchIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = G.x_2.a(),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
    val clearButtonContent: @Composable () -> Unit = {
        Icon(
            imageVector = G.e_2.a(),
            contentDescription = "清空",
            modifier = Modifier.size(18.dp)
        )
    }
    /**
     * The Box lets the icon be aligned inside whatever space the caller gives this slot.
     */
    val playButtonContent: @Composable () -> Unit = {
        Box(contentAlignment = androidx.compose.ui.c_2.a_2.e) {
            Icon(
                imageVector = G.s_2.a(),
                contentDescription = "播放",
                modifier = Modifier.size(16.dp),
                tint = androidx.compose.material3.z.a.current.a
            )
        }
    }
}
