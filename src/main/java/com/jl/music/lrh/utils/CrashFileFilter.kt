/*
 * Accepts only files named crash_*.json, the names CrashReporter writes and prunes.
 */
package com.jl.music.lrh.utils

import java.io.File
import java.io.FileFilter

class CrashFileFilter : FileFilter {
    override fun accept(pathname: File): Boolean {
        return pathname.name.startsWith("crash_") && pathname.name.endsWith(".json")
    }
}
