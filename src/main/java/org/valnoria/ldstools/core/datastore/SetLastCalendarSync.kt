/*
 * Writes the given Long, unchanged, as the last calendar sync time.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setLastCalendarSync(time: Long) {
    set(SyncPreferenceDataSource.Key.LAST_CALENDAR_SYNC, time)
}
