/*
 * Stores the last lists sync time in a preferences edit as given.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setLastListsSyncEdit(preferences: MutablePreferences, time: Long) {
    preferences.set(SyncPreferenceDataSource.Key.LAST_LISTS_SYNC, time)
}
