package com.jl.music

import android.content.Context
import java.io.File
import java.net.ServerSocket
import java.net.Socket
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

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

/**
 * A server on this machine that holds each request until [release], then answers it as [target]
 * (a stand-in's base URL) does: a request still in flight while the test goes on.
 */
class HeldServer(private val target: String) {
    private val socket = ServerSocket(0)
    private val released = CountDownLatch(1)
    val base = "http://127.0.0.1:${socket.localPort}"
    /** The path and query of each request that came; how many of them were answered. */
    val paths = CopyOnWriteArrayList<String>()
    @Volatile var answered = 0

    init {
        thread(isDaemon = true) {
            while (true) {
                val client = socket.accept()
                thread(isDaemon = true) {
                    client.use {
                        val path = it.getInputStream().bufferedReader().readLine().split(" ")[1]
                        paths += path
                        released.await()
                        val body = URL(target + path).readBytes()
                        it.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: ${body.size}\r\nConnection: close\r\n\r\n".toByteArray() + body)
                        answered++
                    }
                }
            }
        }
    }

    fun release() = released.countDown()
}
