package org.valnoria.ldstools.model.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.migration.UserSharedPreferenceMigration

internal suspend fun dataStoreMigration(
    sharedPrefs: SharedPreferencesView,
    currentData: Preferences,
): Preferences {
    // Receives the data already stored so the migration can merge with it instead of overwriting
    // it.
    return UserSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, currentData)
}
