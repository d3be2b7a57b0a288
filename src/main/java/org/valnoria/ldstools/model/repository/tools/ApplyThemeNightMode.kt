/*
 * Maps the app's Theme choice to an AppCompat night mode and sets it as the process-wide default.
 */
package org.valnoria.ldstools.model.repository.tools

import android.os.Build

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES

internal fun applyThemeNightMode(theme: Theme) {
    val nightMode = when (theme) {
        Theme.LIGHT -> MODE_NIGHT_NO
        Theme.DARK -> MODE_NIGHT_YES
        Theme.DEFAULT -> {
            // Following the system setting needs Android 10 (Q); older devices instead go dark
            // while battery saver is on.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                MODE_NIGHT_FOLLOW_SYSTEM
            } else {
                MODE_NIGHT_AUTO_BATTERY
            }
        }
    }
    // The default applies to all AppCompat activities and may recreate ones already started.
    AppCompatDelegate.setDefaultNightMode(nightMode)
}
