/*
 * Runs a PIN change and then a fresh launch through the UI. enter taps one Key_ node per digit,
 * then Key_Enter. Entering NEW_PIN before it is set must be refused, which proves the current PIN
 * is checked; the real PIN then opens the create step, where NEW_PIN goes in twice. Clearing
 * SecurityManager's session before starting the launcher activity by class name makes the new
 * MainActivity ask for a PIN again.
 */
package org.valnoria.ldstools.ux.pin

import android.app.Activity
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.valnoria.ldstools.AppHost
import org.valnoria.ldstools.AppStart
import org.valnoria.ldstools.R
import org.valnoria.ldstools.SyncedApp
import org.valnoria.ldstools.model.security.SecurityManager
import org.valnoria.ldstools.ux.main.MainActivity
import org.valnoria.ldstools.ux.main.StartupViewModel
import stubs.ShadowNativeSharedCounter

/**
 * PIN change from Settings (a wrong current PIN refused), then a new start of the app asks for the new PIN (the old one
 * refused) before Home; the device has no biometric hardware, so the PIN screen falls back from its fingerprint prompt
 * to the keypad.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeSharedCounter::class], instrumentedPackages = ["androidx.datastore.core"])
class PinJobTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Read from the account module's resources; it is the title shown when an entered PIN is
     * refused.
     */
    private val incorrect = app.getString(org.valnoria.ldsaccount.R.string.pin_error_incorrect_title)

    @Test
    fun changedPinUnlocksANewStart() {
        val home = SyncedApp.home()
        AppHost.tap(home, "DrawerEntry_SETTINGS")
        val changePin = app.getString(R.string.pin_preference_description_change)
        AppHost.tapText(home, changePin)
        // NEW_PIN is not the PIN yet, so this entry must be refused.
        enter(home, NEW_PIN)
        AppHost.idleUntil { incorrect in AppHost.screenTexts(home) }
        enter(home, SyncedApp.PIN)
        // the new PIN once the screen asks for it, which it does once the PIN prefs are written
        AppHost.idleUntil { app.getString(org.valnoria.ldsaccount.R.string.pin_create_title) in AppHost.screenTexts(home) }
        // The create step takes the same PIN twice, once to enter and once to confirm.
        listOf(NEW_PIN, NEW_PIN).forEach { enter(home, it) }
        // Seeing the change preference again means the flow has returned to Settings.
        AppHost.idleUntil { changePin in AppHost.screenTexts(home) }

        // the user leaves the app; a new process holds no last use (SecurityManager's companion lives as long as the process)
        home.finish()
        SecurityManager.clearSession()
        val main = AppHost.start(Intent().setClassName(app, AppStart.LAUNCHER)) as MainActivity
        enter(main, SyncedApp.PIN)
        AppHost.idleUntil { incorrect in AppHost.screenTexts(main) }
        enter(main, NEW_PIN)
        // The launch counts as done when the StartupViewModel scoped to this MainActivity reports
        // createFinished.
        AppHost.idleUntil { ViewModelProvider(main)[StartupViewModel::class.java].createFinished }
    }

    /**
     * For example, the PIN 2468 taps Key_2, Key_4, Key_6 and Key_8, then Key_Enter.
     */
    private fun enter(screen: Activity, pin: String) = (pin.map { "Key_$it" } + "Key_Enter").forEach { AppHost.tap(screen, it) }

    private companion object {
        const val NEW_PIN = "2468"
    }
}
