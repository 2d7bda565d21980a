/*
 * Application subclass that stores itself in a static field when created, installs CrashHandler as
 * the default uncaught-exception handler, registers an ActivityTracker, and starts
 * AppUpdate.pendingCheck.
 */
package com.jl.music.lrh.application

import com.jl.music.lrh.compose.ActivityTracker
import com.jl.music.lrh.compose.SplashToast
import com.jl.music.platform.data.AppUpdate
import com.jl.music.lrh.utils.CrashHandler

class Application : android.app.Application() {

    companion object {
        @JvmField
        var instance: android.app.Application? = null

        @JvmStatic
        fun get(): android.app.Application? {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        instance = this

        val context = applicationContext
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(context))

        // The SplashToast flag keeps a second ActivityTracker from being registered.
        if (!SplashToast.trackerRegistered) {
            SplashToast.trackerRegistered = true
            registerActivityLifecycleCallbacks(ActivityTracker())
        }

        AppUpdate.pendingCheck(this)
    }
}
