/*
 * Removes the last countries sync value and the countries sync status from a preferences edit,
 * leaving other keys untouched.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetFormsPreferences() {
    remove(SyncPreferenceDataSource.Key.LAST_COUNTRIES_SYNC)
    remove(SyncPreferenceDataSource.Key.COUNTRIES_SYNC_STATUS)
}
