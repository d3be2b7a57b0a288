/*
 * Clears the temple last-sync timestamp and sync status from the preferences being edited, so the
 * next read sees neither value.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_TEMPLE_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.TEMPLE_SYNC_STATUS

/**
 * Reset temple sync information
 */
internal fun MutablePreferences.resetTemple() {
    remove(LAST_TEMPLE_SYNC)
    remove(TEMPLE_SYNC_STATUS)
}
