/*
 * Adapts a shared-preferences migration to DataStore Preferences, taking the old
 * SharedPreferencesView and current Preferences and returning migrated Preferences.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.migration.DeviceSharedPreferenceMigration
import org.valnoria.ldstools.model.datastore.migration.UserSharedPreferenceMigration

private fun migrateSharedPreferences(
    sharedPreferencesView: SharedPreferencesView,
    sharedPreferences: Preferences,
): Preferences =
    DeviceSharedPreferenceMigration.migrateSharedPreferences(sharedPreferencesView, sharedPreferences)

internal suspend fun dataStoreMigration(
    sharedPrefs: SharedPreferencesView,
    currentData: Preferences,
): Preferences {
    // Its suspend (SharedPreferencesView, Preferences) -> Preferences shape matches a
    // SharedPreferencesMigration migrate function; UserSharedPreferenceMigration's result is
    // returned unchanged.
    return UserSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, currentData)
}
