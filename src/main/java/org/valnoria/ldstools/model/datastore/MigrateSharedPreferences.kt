/*
 * Passes a shared-preferences view and the current preferences unchanged to the sync migration
 * object and returns whatever that object produces, doing no work of its own.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences

import org.valnoria.ldstools.model.datastore.migration.SyncSharedPreferenceMigration

private suspend fun migrateSharedPreferences(
    view: SharedPreferencesView, preferences: Preferences,
) = SyncSharedPreferenceMigration.migrateSharedPreferences(view, preferences)
