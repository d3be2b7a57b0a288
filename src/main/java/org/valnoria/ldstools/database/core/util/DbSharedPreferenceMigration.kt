/*
 * Builds the migrated preferences by copying the SharedPreferences "dpd" string, when present,
 * unchanged into the DataStore password key, keeping the rest of currentData. KEYS names the one
 * entry the migration reads.
 */
package org.valnoria.ldstools.database.core.util

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

internal object DbSharedPreferenceMigration {

    private const val DATABASE_PASSWORD = "dpd"

    val KEYS = setOf(DATABASE_PASSWORD)

    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        return currentData.toMutablePreferences().apply {
            sharedPrefs.getString(DATABASE_PASSWORD)?.let {
                this[DbPreferenceDataSource.Key.DATABASE_PASSWORD] = it
            }
        }
            .toPreferences()
    }
}
