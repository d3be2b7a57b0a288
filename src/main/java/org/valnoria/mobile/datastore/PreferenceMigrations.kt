/*
 * Runs versioned migration steps on a preferences DataStore. The version is read from the
 * preferenceVersion key, and data without that key counts as version 1. Starting at the stored
 * version, the code follows a chain of PreferenceMigration steps, each picked by its fromVersion,
 * until the target version is reached. The target version is then always written back. The
 * companion builds a one-time SharedPreferences import that writes the same version key, which
 * marks the data as already current.
 */
package org.valnoria.mobile.datastore

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.migrations.SharedPreferencesMigration
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey

/**
 * Brings a preferences DataStore to version, running in order the migrations that start at its
 * stored version; the version is stored with the data. Data without a stored version counts as
 * version 1.
 */
class PreferenceMigrations(
    private val version: Int,
    private val migrations: List<PreferenceMigration>,
) : DataMigration<Preferences> {

    override suspend fun shouldMigrate(currentData: Preferences): Boolean {
        val storedVersion = currentData[VERSION_KEY]
        // Data without a stored version also needs migrating, because it is treated as version 1.
        return storedVersion == null || storedVersion < version
    }

    override suspend fun migrate(currentData: Preferences): Preferences {
        var data = currentData
        var dataVersion = currentData[VERSION_KEY] ?: DEFAULT_VERSION
        while (dataVersion < version) {
            // Only the first step whose fromVersion matches is used. For example, stored version
            // 1, target 3, and steps 1→2 and 2→3 run both steps in order. If no step matches, the
            // loop stops early.
            val migration = migrations.firstOrNull { it.fromVersion == dataVersion } ?: break
            data = migration.migrate(data)
            dataVersion = migration.toVersion
        }
        // The target version is written even if the loop stopped before reaching it.
        return data.toMutablePreferences().apply { set(VERSION_KEY, version) }.toPreferences()
    }

    override suspend fun cleanUp() {
    }

    companion object {
        val VERSION_KEY = intPreferencesKey("preferenceVersion")
        private const val DEFAULT_VERSION = 1

        /**
         * Moves sharedPreferencesKeys of the SharedPreferences file sharedPreferencesName into the
         * DataStore through transform (then removes them from the file), once: only while the
         * DataStore has no stored version. The data is then at version.
         */
        fun sharedPreferenceMigration(
            context: Context,
            version: Int,
            sharedPreferencesKeys: Set<String>,
            sharedPreferencesName: String,
            transform: suspend (SharedPreferencesView, Preferences) -> Preferences,
        ): DataMigration<Preferences> = SharedPreferencesMigration(
            context = context,
            sharedPreferencesName = sharedPreferencesName,
            keysToMigrate = sharedPreferencesKeys,
            shouldRunMigration = { currentData -> currentData[VERSION_KEY] == null },
            migrate = { sharedPreferences, currentData ->
                transform(sharedPreferences, currentData).toMutablePreferences().apply { set(VERSION_KEY, version) }.toPreferences()
            },
        )
    }
}
