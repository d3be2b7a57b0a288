/*
 * Writes the given Long, unchanged, as the last lists sync time.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setLastListsSync(time: Long) {
    set(SyncPreferenceDataSource.Key.LAST_LISTS_SYNC, time)
}
