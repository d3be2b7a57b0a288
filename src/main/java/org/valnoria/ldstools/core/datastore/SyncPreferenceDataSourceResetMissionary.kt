/*
 * Forgets missionary-related sync progress by deleting the last-sync timestamps and status keys
 * for missionaries, mission leaders, missions and returned missionaries. The keys are deleted from
 * the preferences being edited. Each removal is independent, so the order of the calls does not
 * matter.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_MISSIONARY_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_MISSIONS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_MISSION_LEADERS_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.LAST_RETURNED_MISSIONARIES_SYNC
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.MISSIONARY_SYNC_STATUS
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.MISSION_LEADERS_SYNC_STATUS
import org.valnoria.ldstools.core.datastore.SyncPreferenceDataSource.Key.RETURNED_MISSIONARIES_SYNC_STATUS

/**
 * Reset missionary sync information
 */
internal fun MutablePreferences.resetMissionary() {
    remove(LAST_MISSIONARY_SYNC)
    remove(MISSIONARY_SYNC_STATUS)
    remove(LAST_MISSION_LEADERS_SYNC)
    remove(MISSION_LEADERS_SYNC_STATUS)
    remove(LAST_MISSIONS_SYNC)
    // Removing a key that is already gone has no further effect on the preferences.
    remove(MISSIONARY_SYNC_STATUS)
    remove(LAST_RETURNED_MISSIONARIES_SYNC)
    remove(RETURNED_MISSIONARIES_SYNC_STATUS)
}
