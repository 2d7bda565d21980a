/*
 * Registered as activity lifecycle callbacks, it points SplashToast.activityRef at each activity
 * as it resumes and clears the reference when that activity pauses. The WeakReference keeps a
 * finished activity from being held.
 */
package com.jl.music.lrh.compose

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Keeps SplashToast.activityRef on the activity in front, so a toast can be laid over it.
 */
class ActivityTracker : Application.ActivityLifecycleCallbacks {
    override fun onActivityResumed(activity: Activity) {
        SplashToast.activityRef = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // The identity check leaves the reference alone if another activity has already replaced
        // it.
        if (SplashToast.activityRef?.get() === activity) SplashToast.activityRef = null
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
