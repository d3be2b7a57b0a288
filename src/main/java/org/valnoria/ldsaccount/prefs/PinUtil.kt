/*
 * Wraps PinPrefs for callers outside the PIN screen. hasPin takes only the first value of the
 * user's pin info flow, suspending until one arrives, and reports whether its pin is non-null.
 */
package org.valnoria.ldsaccount.prefs

import android.app.Application
import javax.inject.Inject
import kotlinx.coroutines.flow.first

/**
 * The app's view of its in-app PIN, kept by PinPrefs under the user id the PIN screen was given
 * (the PIN screen's default, "", when none is passed).
 */
class PinUtil @Inject constructor(application: Application) {
    private val pinPrefs: PinPrefs = PinPrefs.getInstance(application)

    suspend fun hasPin(userId: String = ""): Boolean = pinPrefs.getPinInfoFlow(userId).first().pin != null

    /**
     * Removes the PIN with its lock time and counters.
     */
    suspend fun clearPin(userId: String = "") {
        pinPrefs.clearAll(userId)
    }
}
