/*
 * Migrates old SharedPreferences values into DataStore Preferences by delegating to
 * ToolsConfigSharedPreferenceMigration.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.migration.ToolsConfigSharedPreferenceMigration

/**
 * The signature matches the migrate step of a SharedPreferencesMigration.
 */
private fun toolsConfigDataStoreMigration(sharedPreferencesView: SharedPreferencesView, preferences: Preferences): Preferences =
    ToolsConfigSharedPreferenceMigration.migrateSharedPreferences(sharedPreferencesView, preferences)
