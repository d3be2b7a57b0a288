/*
 * Records the last successful sync as epoch milliseconds in a preferences edit, dropping any
 * sub-millisecond precision.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.datetime.Instant

internal suspend fun setLastSuccessfulSyncTimeEdit(
    preferences: MutablePreferences,
    time: Instant
) {
    preferences.set(
        SyncPreferenceDataSource.Key.LAST_SUCCESSFUL_SYNC_TIME,
        time.toEpochMilliseconds()
    )
}
