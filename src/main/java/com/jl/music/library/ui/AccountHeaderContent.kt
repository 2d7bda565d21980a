package com.jl.music.library.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.jl.music.platform.data.AegisAccount

/**
 * Header that shows the avatar on the left and the name column on the right, both read from
 * accountState on every call. The loading flag is passed to the avatar, and the change-avatar
 * action is offered only while a session exists.
 */
@Composable
fun AccountHeaderContent(
    onLoginClick: () -> Unit,
    onChangeAvatarClick: () -> Unit,
    accountState: MutableState<AegisAccount.Session?>,
    loadingState: MutableState<Boolean>,
) {
    // Row holding the avatar, a spacer and the name column
    Row(Modifier.padding(20.dp), verticalAlignment = Alignment.CenterVertically) {
        val account = accountState.value
        // With no session the avatar gets an empty URL and an empty name rather than null.
        val avatarUrl = account?.avatar ?: ""
        // A blank nickname (empty or only whitespace) falls back to the username. For example,
        // nickname "  " with username "amy" shows "amy".
        val displayName = if (account != null) {
            if (account.nickname.isBlank()) account.account else account.nickname
        } else {
            ""
        }
        val avatarSize = 60f
        val saveLoading = loadingState.value
        AvatarWithEditAction(
            avatarUrl,
            displayName,
            avatarSize,
            Modifier,
            saveLoading,
            onLoginClick,
            if (account != null) onChangeAvatarClick else null,
        )
        Spacer(Modifier.width(16.dp))
        // With weight 1.0 the column takes all width left after the avatar and spacer.
        // Column with the name and account details
        Column(Modifier.weight(1.0f)) {
            // This fallback chain differs from displayName above. It uses the non-blank nickname, else
            // the username, else the signed-out placeholder "未登录" when there is no session.
            val nicknameText = accountState.value?.nickname?.takeIf { !it.isBlank() }
                ?: accountState.value?.account
                ?: "未登录"
            Text(
                nicknameText,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium,
            )
            Spacer(Modifier.height(4.dp))
            // The session is read once more here, so the hint branch and the account branch each see a
            // single consistent value.
            val current = accountState.value
            if (current == null) {
                Text(
                    "登录后同步歌单与播放记录",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            } else {
                // The account line and the ID line below are each limited to one line, while the title
                // above has no such limit.
                val accountText = "账号：".plus(current.account)
                Text(
                    accountText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
                Spacer(Modifier.height(2.dp))
                val idText = "ID：".plus(current.userId)
                Text(
                    idText,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    maxLines = 1,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
        }
    }
}
