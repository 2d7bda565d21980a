/*
 * Refreshes the account profile on the IO dispatcher only when a session already exists, then
 * writes the result back.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.AegisAccount
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** IO 线程刷新会话资料：会话为空时跳过，拿到新会话后更新 session。 */
suspend fun refreshSession(context: Context, session: MutableState<AegisAccount.Session?>) {
    if (session.value == null) return
    val refreshed = withContext(Dispatchers.IO) { AegisAccount.refreshProfile(context) }
    // A null result keeps the old session, so a failed refresh never clears the current login.
    refreshed?.let { session.value = it }
}
