package com.jl.music.lrh.utils

import android.content.Context
import android.os.Process
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowProcess
import java.io.File
import java.security.Permission

/** The started app (its own Application) catches an uncaught exception into a crash record. */
@RunWith(RobolectricTestRunner::class)
class CrashCaptureTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun anUncaughtExceptionOnABackgroundThreadLeavesARecord() {
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashHandler)
        // After saving, the handler kills the process and exits with 10; here the exit is refused
        // (and noted), so the test JVM lives on while the handler runs as it is.
        val exits = mutableListOf<Int>()
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) {
                exits += status
                throw SecurityException("exit $status")
            }
        })
        try {
            Thread({ throw IllegalStateException("后台出错") }, "worker").apply { start(); join() }
        } finally {
            System.setSecurityManager(null)
        }
        assertEquals(listOf(10), exits)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        val record = File(context.filesDir, "crashes").listFiles()!!.single().readText()
        assertTrue(record.contains("\"threadName\":\"worker\"") && record.contains("后台出错"))
    }
}
