/*
 * Saves the last update check time as epoch milliseconds; toEpochMilli throws ArithmeticException
 * for instants beyond the Long range.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import java.time.Instant

internal fun applyLastUpdateCheck(prefs: MutablePreferences, lastUpdateCheck: Instant) {
    prefs[AppPreferenceDataSource.Key.LAST_UPDATE_CHECK] =
        lastUpdateCheck.toEpochMilli()
}
