/*
 * Uploads the image at the given uri on the IO dispatcher, stores the session the upload returns
 * and clears the uploading flag. It then shows a toast with the result.
 */
package com.jl.music.library.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.AegisAccount
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 上传头像图片
 */
class UploadAvatarAction(
    private val context: Context,
    private val uri: Uri,
    private val session: MutableState<AegisAccount.Session?>,
    private val avatarUploading: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        val result = runCatching {
            withContext(Dispatchers.IO) {
                AegisAccount.uploadAvatar(context, uri)
            }
        }
        // A cancelled upload (the screen left, its flag with it) ends here, with no toast.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
        // The session is replaced only on success; a failed upload leaves the existing session in
        // place.
        result.getOrNull()?.let { session.value = it }
        // The flag is cleared after both success and failure, but not on cancellation, which is
        // rethrown above.
        avatarUploading.value = false
        // The failure text is the exception's message, or the fixed fallback when that message is
        // null or blank.
        val msg = result.exceptionOrNull()?.message.orEmpty()
            .ifBlank { "头像上传失败，稍后再试" }
        SplashToast.showToast(
            context,
            if (result.isSuccess) "头像已更新" else msg
        )
    }
}
