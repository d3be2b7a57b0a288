/*
 * Saves the last update-check time as epoch milliseconds; toEpochMilli throws ArithmeticException
 * for instants too far out.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import java.time.Instant

internal suspend fun MutablePreferences.setLastUpdateCheck(instant: Instant) {
    set(AppPreferenceDataSource.Key.LAST_UPDATE_CHECK, instant.toEpochMilli())
}
