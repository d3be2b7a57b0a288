/*
 * Removes the last ordinance recommend sync value and the ordinance recommends sync status from a
 * preferences edit, leaving other keys untouched.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetRecordPreferences() {
    remove(SyncPreferenceDataSource.Key.LAST_ORDINANCE_RECOMMEND_SYNC)
    remove(SyncPreferenceDataSource.Key.ORDINANCE_RECOMMENDS_SYNC_STATUS)
}
