package com.jl.music.library.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.platform.data.AppUpdate

/**
 * UpdateDialog's launched effect: loadUpdateInfo with the same arguments.
 */
suspend fun UpdateCheckEffect(info: MutableState<AppUpdate.UpdateInfo?>, downloading: MutableState<Boolean>, context: Context): Unit {
    loadUpdateInfo(info, downloading, context)
}
