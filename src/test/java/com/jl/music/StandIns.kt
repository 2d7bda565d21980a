package com.jl.music

import android.content.Context
import java.io.File
import java.net.ServerSocket
import java.net.Socket

/**
 * Starts a stand-in server from stubs/ (`java stubs/<name>.java <port>`) once per test JVM, on a
 * free port of this machine, and points the app's service_endpoints setting at it.
 */
object StandIns {
    private val ports = mutableMapOf<String, Int>()

    @Synchronized
    fun port(name: String): Int = ports.getOrPut(name) {
        val port = ServerSocket(0).use { it.localPort }
        val java = File(System.getProperty("java.home"), "bin/java").path
        val process = ProcessBuilder(java, "stubs/$name.java", port.toString())
            .redirectErrorStream(true)
            .redirectOutput(File("target/stub-$name.log"))
            .start()
        Runtime.getRuntime().addShutdownHook(Thread { process.destroy() })
        val deadline = System.currentTimeMillis() + 30_000
        while (runCatching { Socket("127.0.0.1", port).close() }.isFailure) {
            check(process.isAlive && System.currentTimeMillis() < deadline) { "stand-in $name did not start" }
            Thread.sleep(100)
        }
        port
    }

    /** Starts the stand-in [name] and sets each of [keys] to its base URL. */
    fun use(context: Context, name: String, vararg keys: String): String {
        val base = "http://127.0.0.1:${port(name)}"
        val prefs = context.getSharedPreferences("service_endpoints", Context.MODE_PRIVATE).edit()
        keys.forEach { prefs.putString(it, base) }
        prefs.commit()
        return base
    }
}
