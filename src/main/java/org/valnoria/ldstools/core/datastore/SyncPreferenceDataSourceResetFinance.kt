/*
 * Clears the stored finance sync state by deleting its last-sync timestamps and status keys from
 * the preferences being edited. Afterwards, reads of those keys return null, as if finance had
 * never synced. All removals commit together when the enclosing DataStore edit finishes.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.FINANCES_EXPENSES_SYNC_STATUS
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.FINANCES_PARTICIPANTS_SYNC_STATUS
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.FINANCES_SYNC_STATUS
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_FINANCES_EXPENSES_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_FINANCES_SYNC

/**
 * Reset finance sync information
 */
internal fun MutablePreferences.resetFinance() {
    remove(LAST_FINANCES_SYNC)
    remove(FINANCES_SYNC_STATUS)
    remove(LAST_FINANCES_EXPENSES_SYNC)
    remove(FINANCES_EXPENSES_SYNC_STATUS)
    // Participants have a status key but no timestamp key to clear.
    remove(FINANCES_PARTICIPANTS_SYNC_STATUS)
}
