/*
 * Saves the lists sync status flag as a plain Boolean preference.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

fun MutablePreferences.setListsSyncStatus(status: Boolean) =
    set(SyncPreferenceDataSource.Key.LISTS_SYNC_STATUS, status)
