/*
 * Writes the lists sync status flag, replacing any earlier value.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setListsSyncStatus(status: Boolean) {
    this[SyncPreferenceDataSource.Key.LISTS_SYNC_STATUS] = status
}
