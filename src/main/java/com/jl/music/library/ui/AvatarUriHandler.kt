package com.jl.music.library.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.AegisAccount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

// Ignores picked URIs while a previous one is still being processed.
class AvatarUriHandler(
    private val scope: CoroutineScope,
    private val busy: MutableState<Boolean>,
    private val context: Context,
    private val session: MutableState<AegisAccount.Session?>,
    private val kind: Int
) : (Uri) -> Unit {
    override fun invoke(uri: Uri) {
        // Every kind uploads the picked image as the avatar: kind 0 through UploadAvatarAction, any
        // other value through UploadAvatarCoroutine.
        when (kind) {
            0 -> {
                if (busy.value) return
                // The flag is set before launching, so a second pick that arrives before the
                // coroutine runs is dropped.
                busy.value = true
                scope.launch {
                    UploadAvatarAction(context, uri, session, busy)()
                }
            }

            else -> {
                if (busy.value) return
                busy.value = true
                scope.launch {
                    UploadAvatarCoroutine(context, uri, session, busy)(this)
                }
            }
        }
    }

}
