package org.valnoria.ldstools.model.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.migration.DeviceSharedPreferenceMigration

/**
 * Delegates the whole legacy SharedPreferences import to the device migration; the result becomes
 * the initial DataStore contents.
 */
internal fun migrateSharedPreferences(
    sharedPreferencesView: SharedPreferencesView,
    sharedPreferences: Preferences,
): Preferences =
    DeviceSharedPreferenceMigration.migrateSharedPreferences(sharedPreferencesView, sharedPreferences)
