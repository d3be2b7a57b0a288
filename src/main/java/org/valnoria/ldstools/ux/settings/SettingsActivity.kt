/*
 * Hosts the settings navigation graph inside the app theme and maps its callbacks onto this
 * activity: one closes the screen, the other launches another activity. A launch that asks to pop
 * to root finishes every activity in the task affinity first.
 */
package org.valnoria.ldstools.ux.settings

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import dagger.hilt.android.AndroidEntryPoint
import org.valnoria.ldstools.ui.theme.AppTheme

@AndroidEntryPoint(ComponentActivity::class)
class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            AppTheme {
                // Navigation stays inside the composable graph; only these two lambdas reach the
                // activity itself.
                SettingsNav(
                    finish = { finish() },
                    navigateIntent = { intent, options, popToRoot ->
                        // Clear the whole task first when the caller asks for a fresh start
                        if (popToRoot) {
                            finishAffinity()
                        }
                        startActivity(intent, options)
                    }
                )
            }
        }
    }
}
