/*
 * Hands a SharedPreferences view and a mutable DataStore snapshot to UserSharedPreferenceMigration
 * and returns whatever that call returns.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.MutablePreferences

import org.valnoria.ldstools.core.datastore.migration.UserSharedPreferenceMigration

internal fun SharedPreferencesView.migrateUserSharedPreferences(
    preferences: MutablePreferences
) = UserSharedPreferenceMigration.migrateSharedPreferences(this, preferences)
