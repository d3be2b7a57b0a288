/*
 * Stores the calendar sync status flag in a preferences edit, overwriting any earlier value.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setCalendarSyncStatusEdit(preferences: MutablePreferences, status: Boolean) {
    preferences.set(SyncPreferenceDataSource.Key.CALENDAR_SYNC_STATUS, status)
}
