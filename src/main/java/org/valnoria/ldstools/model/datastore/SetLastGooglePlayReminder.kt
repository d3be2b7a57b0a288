/*
 * Records the last Google Play reminder time as epoch milliseconds, dropping any sub-millisecond
 * precision.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

import java.time.Instant

internal suspend fun MutablePreferences.setLastGooglePlayReminder(instant: Instant) {
    set(AppPreferenceDataSource.Key.LAST_GOOGLE_PLAY_REMINDER, instant.toEpochMilli())
}
