/*
 * Handles picker results in two modes. Mode 0 stores a chosen source id and saves it only if it is
 * a default source. Mode 1 clears a Boolean flag and tries to install an APK file.
 */
package com.jl.music.app

import android.content.Context
import androidx.compose.runtime.MutableState
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.DefaultSources
import com.jl.music.lrh.utils.ApkUtils
import java.io.File

internal class PickerCallback private constructor(
    private val mode: Int,
    @Suppress("UNCHECKED_CAST") private val state: MutableState<Any?>,
    private val context: Context
) : Function1<Any?, Unit> {
    /**
     * This constructor builds mode 0 and stores the id into a String state.
     */
    constructor(context: Context, state: MutableState<String>) : this(0, state as MutableState<Any?>, context)

    /**
     * mode 1：state 置为 false，然后调用 [ApkUtils.installApk]；失败时用 SplashToast 提示。
     */
    constructor(state: MutableState<Boolean>, context: Context) : this(1, state as MutableState<Any?>, context)

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                val sourceId = arg as String
                state.value = sourceId
                // Ids outside DefaultSources.sources still update the state, but they are not
                // written to SharedPreferences.
                if (sourceId in DefaultSources.sources) {
                    context.getSharedPreferences("jl_music_source", Context.MODE_PRIVATE)
                        .edit().putString("selected_source_v2", sourceId).apply()
                }
            }
            else -> {
                val apk = arg as File
                // The flag is cleared before the install attempt, so it stays false even when the
                // installer fails to open.
                state.value = false
                runCatching { ApkUtils.installApk(context, apk) }
                    .onFailure { SplashToast.showToast(context, "无法拉起安装器，请在系统设置里允许安装未知应用") }
            }
        }
    }
}
