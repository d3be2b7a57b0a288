/*
 * Removes the last notifications sync value and the notifications sync status from a preferences
 * edit, leaving other keys untouched.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetNotificationsPreferences() {
    remove(SyncPreferenceDataSource.Key.LAST_NOTIFICATIONS_SYNC)
    remove(SyncPreferenceDataSource.Key.NOTIFICATIONS_SYNC_STATUS)
}
