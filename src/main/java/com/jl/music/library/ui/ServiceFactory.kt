/*
 * Builds the value chosen by kind on each call, so every invoke returns a new instance. Kinds 0
 * and 1 give text states, 2 to 6 give Unit, 7 gives a main-thread Handler and 8 and 9 give
 * differently configured HTTP clients. Kind 10 and any other value throw.
 */
package com.jl.music.library.ui

import android.os.Handler
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

// 按 kind 生成对应的默认值、状态或客户端实例
class ServiceFactory(private val kind: Int) : () -> Any {
  override fun invoke(): Any =
    when (kind) {
      // Each call returns a fresh state holder, so callers do not share it.
      0 -> mutableStateOf("综合")
      1 -> mutableStateOf("")
      2 -> Unit
      3 -> Unit
      4 -> Unit
      5 -> Unit
      6 -> Unit
      7 -> Handler(Looper.getMainLooper())
      // This client has shorter timeouts and a pool that keeps up to 8 idle connections for 5
      // minutes.
      8 -> OkHttpClient.Builder()
        .connectTimeout(10L, TimeUnit.SECONDS)
        .readTimeout(25L, TimeUnit.SECONDS)
        .writeTimeout(15L, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(8, 5, TimeUnit.MINUTES))
        .retryOnConnectionFailure(true)
        .build()
      // This client allows longer reads and writes, up to 60 seconds, and follows redirects,
      // including between HTTP and HTTPS.
      9 -> OkHttpClient.Builder()
        .connectTimeout(15L, TimeUnit.SECONDS)
        .readTimeout(60L, TimeUnit.SECONDS)
        .writeTimeout(60L, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        .retryOnConnectionFailure(true)
        .build()
      // Kind 10 and every unlisted kind fail at once with an error message naming a missing
      // composition local.
      10 -> throw IllegalStateException("CompositionLocal LocalLifecycleOwner not present")
      else -> throw IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present")
    }
}
