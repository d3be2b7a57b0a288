package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.CALENDAR_SYNC_STATUS

/**
 * Sets calendar sync status on or off
 */
internal fun MutablePreferences.setCalendarSyncStatus(status: Boolean) {
    set(CALENDAR_SYNC_STATUS, status)
}
