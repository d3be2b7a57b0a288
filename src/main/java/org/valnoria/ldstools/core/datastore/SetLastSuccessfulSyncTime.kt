/*
 * Saves the last successful sync instant, converted to epoch milliseconds for the preference.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

import kotlinx.datetime.Instant

fun MutablePreferences.setLastSuccessfulSyncTime(time: Instant) {
    set(SyncPreferenceDataSource.Key.LAST_SUCCESSFUL_SYNC_TIME, time.toEpochMilliseconds())
}
