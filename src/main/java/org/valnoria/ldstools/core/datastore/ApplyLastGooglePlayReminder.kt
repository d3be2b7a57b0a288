/*
 * Stores the last Google Play reminder time in the edited preferences as epoch milliseconds,
 * converted from the Instant.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.time.Instant

internal fun applyLastGooglePlayReminder(prefs: MutablePreferences, lastReminder: Instant) {
    prefs[AppPreferenceDataSource.Key.LAST_GOOGLE_PLAY_REMINDER] =
        lastReminder.toEpochMilli()
}
