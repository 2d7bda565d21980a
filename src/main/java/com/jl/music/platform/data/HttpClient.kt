package com.jl.music.platform.data

import com.jl.music.lrh.utils.HttpClientHolder
import com.jl.music.lrh.utils.ServiceEndpoints
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import java.io.IOException

/**
 * Plain GET of the music requests on the shared OkHttp client. A URL on the Kuwo host goes to
 * the "kuwo" base URL of the service_endpoints setting, whose default is that host.
 */
object HttpClient {
    const val KUWO_HOST = "https://wapi.kuwo.cn"

    suspend fun get(url: String): String = withContext(Dispatchers.IO) {
        val target = if (url.startsWith(KUWO_HOST)) ServiceEndpoints.url("kuwo", KUWO_HOST) + url.removePrefix(KUWO_HOST) else url
        HttpClientHolder.client().newCall(Request.Builder().url(target).build()).execute().use { resp ->
            if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
            resp.body?.string() ?: ""
        }
    }
}
