/*
 * Removes the finance sync entries from a preferences edit: the last sync and status for finances
 * and for expenses, plus the participants status.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun MutablePreferences.resetFinancePreferences() {
    remove(SyncPreferenceDataSource.Key.LAST_FINANCES_SYNC)
    remove(SyncPreferenceDataSource.Key.FINANCES_SYNC_STATUS)
    // Expense and participant keys are cleared together with the main finance pair.
    remove(SyncPreferenceDataSource.Key.LAST_FINANCES_EXPENSES_SYNC)
    remove(SyncPreferenceDataSource.Key.FINANCES_EXPENSES_SYNC_STATUS)
    remove(SyncPreferenceDataSource.Key.FINANCES_PARTICIPANTS_SYNC_STATUS)
}
