/*
 * Gives every container one process-wide context; reading context before init throws
 * IllegalStateException through error().
 */
package org.valnoria.mobile.prefs

import android.content.Context

/**
 * Holds the application context that every PrefsContainer opens its SharedPreferences from; init
 * must run at startup, before any container is used.
 */
object PrefsManager {
    private var appContext: Context? = null

    val context: Context
        get() = appContext ?: error("PrefsManager.init(context) has not been called")

    fun init(context: Context) {
        // Keeps the application context, never the caller's own object.
        appContext = context.applicationContext
    }
}
