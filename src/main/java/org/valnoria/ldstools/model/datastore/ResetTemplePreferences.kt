/*
 * Removes the last temple sync value and the temple sync status from a preferences edit, leaving
 * other keys untouched.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetTemplePreferences() {
    remove(SyncPreferenceDataSource.Key.LAST_TEMPLE_SYNC)
    remove(SyncPreferenceDataSource.Key.TEMPLE_SYNC_STATUS)
}
