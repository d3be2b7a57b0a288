/*
 * Hands PrefsManager the application context through androidx.startup, and declares no
 * initializers that must run before it.
 */
package org.valnoria.ldstools.startup

import android.content.Context
import androidx.startup.Initializer
import org.valnoria.mobile.prefs.PrefsManager

class PrefsInitializer : Initializer<Unit> {
    override fun create(context: Context) {
        PrefsManager.init(context.applicationContext)
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
