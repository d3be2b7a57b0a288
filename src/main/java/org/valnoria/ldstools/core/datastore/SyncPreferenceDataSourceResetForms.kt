/*
 * Removes the countries last-sync timestamp and status from the preferences being edited. Removing
 * a key that is absent leaves the preferences unchanged.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.COUNTRIES_SYNC_STATUS
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_COUNTRIES_SYNC

/**
 * Reset forms sync information
 */
internal fun MutablePreferences.resetForms() {
    remove(LAST_COUNTRIES_SYNC)
    remove(COUNTRIES_SYNC_STATUS)
}
