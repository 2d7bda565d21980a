package com.jl.music.lrh.utils

import android.content.Context
import com.jl.music.lrh.application.Application

/**
 * Where the outside services are: one base URL per service ("account", "update", and the music
 * platforms "kugou", "kuwo", "qq", "netease") in the "service_endpoints" preferences, or else in
 * the system property "jl.music.endpoint.<key>" (set before the process starts, as the start
 * command does). Unset, a key gives the default, the host the code names; the start command and
 * the tests point the keys at the stand-ins in stubs/.
 */
object ServiceEndpoints {
    fun url(key: String, default: String): String =
        (Application.get()?.getSharedPreferences("service_endpoints", Context.MODE_PRIVATE)?.getString(key, null)
            ?: System.getProperty("jl.music.endpoint.$key"))
            ?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: default
}
