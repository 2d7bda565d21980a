package com.jl.music.lrh.utils

import com.jl.music.library.ui.ServiceFactory
import okhttp3.OkHttpClient

/**
 * The one OkHttp client of the app (ServiceFactory kind 8), built on first use and shared by the
 * account, update and music requests.
 */
object HttpClientHolder {
    private val client by lazy { ServiceFactory(8).invoke() as OkHttpClient }

    fun client(): OkHttpClient = client
}
