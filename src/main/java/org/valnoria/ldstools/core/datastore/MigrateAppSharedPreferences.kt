/*
 * Converts the legacy SharedPreferences store into DataStore preferences during migration. The
 * extension reads each legacy key listed in AppSharedPrefs and, if it is present, writes its value
 * with the same type under the matching AppPreferenceDataSource key, overwriting what DataStore
 * held for that key.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.database.additionalunit.entities.SortOrder

// Copies the legacy SharedPreferences values that are present into the DataStore preferences.
internal fun SharedPreferencesView.migrateAppSharedPreferences(
    currentPreferences: Preferences,
): Preferences {
    val prefs = currentPreferences.toMutablePreferences()

    // Each copy is guarded by contains, so the getter's default is only a fallback and never
    // invents a value for an absent key.
    if (contains(AppSharedPrefs.PREF_USER_LEARNED_DRAWER))
        prefs[AppPreferenceDataSource.Key.USER_LEARNED_DRAWER] =
            getBoolean(AppSharedPrefs.PREF_USER_LEARNED_DRAWER, false)
    if (contains(AppSharedPrefs.GOOGLE_PLAY_REMINDER_TIMESTAMP))
        prefs[AppPreferenceDataSource.Key.LAST_GOOGLE_PLAY_REMINDER] =
            getLong(AppSharedPrefs.GOOGLE_PLAY_REMINDER_TIMESTAMP, 0)
    if (contains(AppSharedPrefs.ENABLE_CALLER_ID))
        prefs[AppPreferenceDataSource.Key.CALLER_ID_ENABLED] =
            getBoolean(AppSharedPrefs.ENABLE_CALLER_ID, true)
    if (contains(AppSharedPrefs.LAST_UPDATE_CHECK))
        prefs[AppPreferenceDataSource.Key.LAST_UPDATE_CHECK] =
            getLong(AppSharedPrefs.LAST_UPDATE_CHECK, 0)
    // Legacy names don't always match: this quarterly report flag lands in the new-report key, and
    // the sort order below moves to the proxy unit key.
    if (contains(AppSharedPrefs.USER_AWARE_OF_QUARTERLY_REPORT))
        prefs[AppPreferenceDataSource.Key.USER_AWARE_OF_NEW_REPORT] =
            getBoolean(AppSharedPrefs.USER_AWARE_OF_QUARTERLY_REPORT, false)
    if (contains(AppSharedPrefs.ADDITIONAL_UNIT_SORT_ORDER)) {
        prefs[AppPreferenceDataSource.Key.RECENT_PROXY_UNIT_SORT_ORDER] =
            getInt(AppSharedPrefs.ADDITIONAL_UNIT_SORT_ORDER, SortOrder.NEWEST.prefsValue)
    }
    // A null check on getString replaces contains here; an absent key yields null and nothing is
    // written.
    getString(AppSharedPrefs.PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION, null)?.let {
        prefs[AppPreferenceDataSource.Key.LAST_VIEWED_TIPS_VERSION] = it
    }
    if (contains(AppSharedPrefs.PREF_LAST_INSTALLED_APP_VERSION))
        prefs[AppPreferenceDataSource.Key.LAST_INSTALLED_APP_VERSION] =
            getInt(AppSharedPrefs.PREF_LAST_INSTALLED_APP_VERSION, 0)

    return prefs.toPreferences()
}

/**
 * Legacy SharedPreferences key names; they must match the stored keys exactly, including the
 * upper-case ones.
 */
internal object AppSharedPrefs {
    const val GOOGLE_PLAY_REMINDER_TIMESTAMP = "google_play_reminder_timestamp"
    const val ENABLE_CALLER_ID = "enable_caller_id"
    const val LAST_UPDATE_CHECK = "last_update_check"
    const val USER_AWARE_OF_QUARTERLY_REPORT = "user_aware_of_quarterly_report"
    const val ADDITIONAL_UNIT_SORT_ORDER = "additional_unit_sort_order"
    const val PREF_USER_LEARNED_DRAWER = "PREF_USER_LEARNED_DRAWER"
    const val PREF_LAST_VIEWED_WELCOME_TIPS_APP_VERSION =
        "pref_last_viewed_welcome_tips_app_version"
    const val PREF_LAST_INSTALLED_APP_VERSION = "PREF_LAST_INSTALLED_APP_VERSION"
}
