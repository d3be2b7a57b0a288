/*
 * A single migration step that a preferences DataStore runs through PreferenceMigrations; migrate
 * turns data at fromVersion into data at toVersion.
 */
package org.valnoria.mobile.datastore

import androidx.datastore.preferences.core.Preferences

/**
 * One step of a preferences DataStore's schema, from fromVersion to toVersion.
 */
abstract class PreferenceMigration(val fromVersion: Int, val toVersion: Int) {
    abstract suspend fun migrate(currentData: Preferences): Preferences
}
