/*
 * Wraps the shared-preferences migration as a suspend function object. It passes the old view and
 * the current preferences straight through and returns whatever preferences the migration
 * produces.
 */
package org.valnoria.ldsaccount.okta.prefs

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldsaccount.okta.prefs.migration.OauthSharedPreferencesMigration

private class OauthSharedPreferencesMigrationStep : suspend (SharedPreferencesView, Preferences) -> Preferences {
    override suspend operator fun invoke(view: SharedPreferencesView, preferences: Preferences): Preferences = OauthSharedPreferencesMigration.migrateSharedPreferences(view, preferences)
}
