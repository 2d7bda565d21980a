package com.jl.music.library.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.AegisAccount

/**
 * The 我的 tab (MinePage): the account header with its login/account entry, then the rows that
 * open favourites, play history and my playlists.
 */
@Composable
fun ProfileScreen(onFavoritesClick: () -> Unit, onHistoryClick: () -> Unit, onMyPlaylistsClick: () -> Unit, onAccountClick: () -> Unit) {
    val context = LocalContext.current
    // The session is read again whenever a login, logout or profile refresh bumps sessionState.
    val sessionVersion = AegisAccount.sessionState.intValue
    val accountState = remember(sessionVersion) { mutableStateOf(AegisAccount.loadSession(context)) }
    val loadingState = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())) {
        AccountHeaderContent(onAccountClick, onAccountClick, accountState, loadingState)
        Button(onClick = onAccountClick, modifier = Modifier.padding(horizontal = 20.dp)) { AccountTitle(accountState) }
        Spacer(Modifier.height(12.dp))
        LibrarySection(onFavoritesClick, onHistoryClick, onMyPlaylistsClick)
    }
}
