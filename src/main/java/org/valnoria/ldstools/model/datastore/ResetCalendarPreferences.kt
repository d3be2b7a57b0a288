/*
 * Removes the last calendar sync value and the calendar sync status from a preferences edit,
 * leaving other keys untouched.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetCalendarPreferences() {
    remove(SyncPreferenceDataSource.Key.LAST_CALENDAR_SYNC)
    remove(SyncPreferenceDataSource.Key.CALENDAR_SYNC_STATUS)
}
