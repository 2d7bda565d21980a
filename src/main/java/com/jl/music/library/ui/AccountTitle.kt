/*
 * Renders the account entry's title text, choosing between two fixed labels depending on whether
 * accountState holds a session.
 */
package com.jl.music.library.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.font.FontWeight
import com.jl.music.platform.data.AegisAccount

@Composable
fun AccountTitle(
    accountState: MutableState<AegisAccount.Session?>,
) {
    // Box holding the title text
    Box(contentAlignment = Alignment.Center) {
        // Reading accountState.value here recomposes the label whenever the session is set or
        // cleared; null selects the first label.
        val title = if (accountState.value == null) "登录 / 注册" else "账号管理"
        Text(
            title,
            color = MaterialTheme.colorScheme.onPrimary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.labelLarge,
        )
    }
}
