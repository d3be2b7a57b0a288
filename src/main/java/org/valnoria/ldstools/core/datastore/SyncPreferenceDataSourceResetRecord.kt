/*
 * Removes the ordinance recommend last-sync timestamp and its sync status from the preferences
 * being edited. Keys that are already absent stay absent.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_ORDINANCE_RECOMMEND_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.ORDINANCE_RECOMMENDS_SYNC_STATUS

internal fun MutablePreferences.resetRecord() {
    remove(LAST_ORDINANCE_RECOMMEND_SYNC)
    remove(ORDINANCE_RECOMMENDS_SYNC_STATUS)
}
