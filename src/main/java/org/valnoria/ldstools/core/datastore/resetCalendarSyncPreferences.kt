/*
 * Removes the last calendar sync time and calendar sync status so both read as absent afterwards;
 * other keys are untouched.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key

internal fun resetCalendarSyncPreferences(preferences: MutablePreferences) {
    preferences.remove(Key.LAST_CALENDAR_SYNC)
    preferences.remove(Key.CALENDAR_SYNC_STATUS)
}
