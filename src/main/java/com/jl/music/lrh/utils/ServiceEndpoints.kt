package com.jl.music.lrh.utils

import android.content.Context
import com.jl.music.lrh.application.Application

/**
 * Where the outside services are: one base URL per service ("account", "update", and the music
 * platforms "kugou", "kuwo", "qq", "netease") in the "service_endpoints" preferences. An unset
 * key gives the default, the host the code names; the start command and the tests point the keys
 * at the stand-ins in stubs/.
 */
object ServiceEndpoints {
    fun url(key: String, default: String): String =
        Application.get()?.getSharedPreferences("service_endpoints", Context.MODE_PRIVATE)
            ?.getString(key, null)?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: default
}
