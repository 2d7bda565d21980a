/*
 * Saves 55 crash records that differ only in id and checks that the crashes directory keeps the 50
 * newest. The test runs with the plain platform Application rather than the app's own.
 */
package com.jl.music.lrh.utils

import org.robolectric.RuntimeEnvironment
import android.content.Context
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrashReporterTest {
    private val context: Context = RuntimeEnvironment.getApplication()

    @Test
    fun keepsOnlyTheFiftyNewestCrashRecords() {
        val error = IllegalStateException("boom")
        val base = CrashReporter.buildCrashRecord(context, Thread.currentThread(), error)
        for (i in 0 until 55) {
            // The ids run from base to base plus 54. The file names all have the same number of
            // digits, so sorting them as text also sorts them by id. After pruning, the first name
            // is base plus 5, and base plus 54 still holds the message.
            CrashReporter.saveCrashRecord(context, base.copy(id = 1_700_000_000_000L + i))
        }
        val names = File(context.filesDir, "crashes").list()!!.sorted()
        assertEquals(50, names.size)
        assertEquals("crash_1700000000005.json", names.first())
        assertTrue(File(context.filesDir, "crashes/crash_1700000000054.json").readText().contains("boom"))
    }
}
