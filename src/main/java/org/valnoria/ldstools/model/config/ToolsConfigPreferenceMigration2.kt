/*
 * Moves tools config preferences from version 1 to version 2. It copies the input, reads seven
 * known keys through the V1 key set, clears the copy, and writes back whichever values were
 * present through the V2 key set. Both key sets use the same names and types, so the net effect is
 * that every unknown key is dropped and the seven known ones are kept.
 */
package org.valnoria.ldstools.model.config

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

import co.touchlab.kermit.Logger

import org.valnoria.mobile.datastore.PreferenceMigration

object ToolsConfigPreferenceMigration2 : PreferenceMigration() {
    override fun migrate(preferences: MutablePreferences): MutablePreferences {
        Logger.i { "Migrating ToolsConfigPrefs (version 1 -> 2)" }

        // Works on a copy, so the passed-in preferences are left unchanged. For example, input
        // {networkEnvironment="x", otherFlag=true} comes out as {networkEnvironment="x"}.
        val mutablePrefs = preferences.toMutablePreferences()

        // Keep only the known values; everything else is dropped by clear()
        val oldKeys = ToolsConfigKeysV1()
        // These reads must come before clear(), because clear() empties the copy. An absent key
        // reads as null.
        val networkEnvironment = mutablePrefs[oldKeys.networkEnvironment]
        val devMaintenanceMode = mutablePrefs[oldKeys.devMaintenanceMode]
        val devFilesMaintenanceMode = mutablePrefs[oldKeys.devFilesMaintenanceMode]
        val devPhotoMaintenanceMode = mutablePrefs[oldKeys.devPhotoMaintenanceMode]
        val devFinanceMaintenanceMode = mutablePrefs[oldKeys.devFinanceMaintenanceMode]
        val devExpenseMaintenanceMode = mutablePrefs[oldKeys.devExpenseMaintenanceMode]
        val devCalendarMaintenanceMode = mutablePrefs[oldKeys.devCalendarMaintenanceMode]

        // Removes every key, including the seven just read, so only what the lines below write
        // back survives.
        mutablePrefs.clear()

        val newKeys = ToolsConfigKeysV2()
        // Each value is written only when it is non-null. A stored false is kept, because only a
        // missing key reads as null, and a missing key stays missing rather than gaining a
        // default.
        networkEnvironment?.let { mutablePrefs[newKeys.networkEnvironment] = it }
        devMaintenanceMode?.let { mutablePrefs[newKeys.devMaintenanceMode] = it }
        devFilesMaintenanceMode?.let { mutablePrefs[newKeys.devFilesMaintenanceMode] = it }
        devPhotoMaintenanceMode?.let { mutablePrefs[newKeys.devPhotoMaintenanceMode] = it }
        devFinanceMaintenanceMode?.let { mutablePrefs[newKeys.devFinanceMaintenanceMode] = it }
        devExpenseMaintenanceMode?.let { mutablePrefs[newKeys.devExpenseMaintenanceMode] = it }
        devCalendarMaintenanceMode?.let { mutablePrefs[newKeys.devCalendarMaintenanceMode] = it }

        // Returns the copy, with only the carried-over keys present.
        return mutablePrefs
    }


    /**
     * The default arguments build every key, so ToolsConfigKeysV1() with no arguments gives the
     * full version 1 set. Each name must match what version 1 stored, or that value is lost at
     * clear().
     */
    data class ToolsConfigKeysV1(
        val networkEnvironment: Preferences.Key<String> = stringPreferencesKey("networkEnvironment"),
        val devMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devMaintenanceMode"),
        val devFilesMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devFilesMaintenanceMode"),
        val devPhotoMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devPhotoMaintenanceMode"),
        val devFinanceMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devFinanceMaintenanceMode"),
        val devExpenseMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devExpenseMaintenanceMode"),
        val devCalendarMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devCalendarMaintenanceMode"),
    )

    /**
     * These entries match V1 one to one in name and type, so each value lands under the key it
     * came from. Changing a name here would rename that stored key during the migration.
     */
    data class ToolsConfigKeysV2(
        val networkEnvironment: Preferences.Key<String> = stringPreferencesKey("networkEnvironment"),
        val devMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devMaintenanceMode"),
        val devFilesMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devFilesMaintenanceMode"),
        val devPhotoMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devPhotoMaintenanceMode"),
        val devFinanceMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devFinanceMaintenanceMode"),
        val devExpenseMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devExpenseMaintenanceMode"),
        val devCalendarMaintenanceMode: Preferences.Key<Boolean> = booleanPreferencesKey("devCalendarMaintenanceMode"),
    )
}
