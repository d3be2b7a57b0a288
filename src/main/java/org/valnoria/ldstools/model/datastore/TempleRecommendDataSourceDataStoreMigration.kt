/*
 * Wraps the shared-preferences migration step as a plain function for DataStore to call, passing
 * the old view and current data straight through.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

import org.valnoria.ldstools.model.datastore.migration.TempleSharedPreferenceMigration

internal suspend fun migrateTempleSharedPreferences(
    view: SharedPreferencesView,
    currentData: Preferences
): Preferences {
    return TempleSharedPreferenceMigration.migrateSharedPreferences(view, currentData)
}
