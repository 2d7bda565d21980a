/*
 * Loads the account session by running RefreshProfileCoroutine and writes a non-null result into
 * sessionState.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.AegisAccount
import com.jl.music.platform.data.RefreshProfileCoroutine

class SessionLoader(
    val context: Context,
    val sessionState: MutableState<AegisAccount.Session>
) : suspend (kotlinx.coroutines.y_2) -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.y_2) {
        // The result is cast to a nullable Session, so a null result passes the cast and any other
        // type throws.
        val session = kotlinx.coroutines.B_2.q(
            kotlinx.coroutines.N_2.b,
            RefreshProfileCoroutine(context, null)
        ) as AegisAccount.Session?
        // Keep the previous session when nothing could be loaded
        if (session != null) {
            sessionState.value = session
        }
    }
}
