/*
 * Signs the user out by running LogoutCoroutine on the IO dispatcher, then resets the caller's
 * login form states and shows a toast.
 */
package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.showToast
import com.jl.music.platform.data.AegisAccount
import com.jl.music.platform.data.LogoutCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LogoutEffect(context: Context, sessionState: MutableState<AegisAccount.Session?>, accountState: MutableState<String>, passwordState: MutableState<String>, nicknameState: MutableState<String>, busyState: MutableState<Boolean>): Unit {
    withContext(Dispatchers.IO) {
        LogoutCoroutine(context)
    }
    // These writes run only after the IO call returns; if it throws, no state is reset and no
    // toast appears.
    sessionState.value = null
    accountState.value = context.applicationContext.getSharedPreferences("jialing_aegis", 0).getString("last_account", "").orEmpty()
    passwordState.value = ""
    nicknameState.value = ""
    busyState.value = false
    showToast(context, "已退出登录")
}
