/*
 * Uploads the chosen avatar on the IO dispatcher and stores the returned session, if there is one.
 * It then clears the uploading flag and shows a success toast or the error text. runCatching also
 * catches cancellation, so cancellation is rethrown by hand.
 */
package com.jl.music.library.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.AegisAccount
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UploadAvatarCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val session: MutableState<AegisAccount.Session?>,
    private val avatarUploading: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = runCatching {
            withContext(Dispatchers.IO) { AegisAccount.uploadAvatar(context, uri) }
        }
        // A cancelled upload (the screen left, its flag with it) ends here, with no toast.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        val newSession = result.getOrNull()
        // A successful upload that returns null leaves the session unchanged but still shows the
        // success toast.
        if (newSession != null) {
            session.value = newSession
        }
        // This is reached on both success and failure, but not after a cancellation rethrow.
        avatarUploading.value = false
        val text = if (result.isSuccess) {
            "头像已更新"
        } else {
            // A missing or blank exception message falls back to the generic failure text.
            val message = result.exceptionOrNull()?.message ?: ""
            if (message.isBlank()) "头像上传失败，稍后再试" else message
        }
        SplashToast.showToast(context, text)
    }
}
