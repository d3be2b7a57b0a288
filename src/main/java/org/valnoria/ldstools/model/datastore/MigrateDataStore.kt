/*
 * Hands migration from SharedPreferences to DataStore over to AppSharedPreferenceMigration,
 * passing the old preferences view and current DataStore preferences and returning whatever it
 * produces.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

import org.valnoria.ldstools.model.datastore.migration.AppSharedPreferenceMigration

internal suspend fun migrateDataStore(
    sharedPrefs: SharedPreferencesView,
    dataStorePrefs: Preferences,
): Preferences = AppSharedPreferenceMigration.migrateSharedPreferences(sharedPrefs, dataStorePrefs)
