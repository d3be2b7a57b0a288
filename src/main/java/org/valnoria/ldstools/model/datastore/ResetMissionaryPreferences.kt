/*
 * Removes sync entries for missionaries, mission leaders, missions and returned missionaries from
 * a preferences edit, one key per call.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetMissionaryPreferences() {
    remove(SyncPreferenceDataSource.Key.LAST_MISSIONARY_SYNC)
    remove(SyncPreferenceDataSource.Key.MISSIONARY_SYNC_STATUS)
    remove(SyncPreferenceDataSource.Key.LAST_MISSION_LEADERS_SYNC)
    remove(SyncPreferenceDataSource.Key.MISSION_LEADERS_SYNC_STATUS)
    remove(SyncPreferenceDataSource.Key.LAST_MISSIONS_SYNC)
    remove(SyncPreferenceDataSource.Key.MISSIONARY_SYNC_STATUS)
    // Each removal is independent of the others, so their order does not change the resulting
    // preferences.
    remove(SyncPreferenceDataSource.Key.LAST_RETURNED_MISSIONARIES_SYNC)
    remove(SyncPreferenceDataSource.Key.RETURNED_MISSIONARIES_SYNC_STATUS)
}
