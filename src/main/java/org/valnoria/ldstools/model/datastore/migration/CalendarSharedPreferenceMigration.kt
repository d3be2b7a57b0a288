/*
 * Moves the calendar months list from SharedPreferences into the calendar DataStore, keeping
 * everything already in currentData and adding MONTHS only when a legacy string exists.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.CalendarPreferenceDataSource.Key

object CalendarSharedPreferenceMigration {

    private const val PREF_CALENDAR_MONTHS_LIST = "calendar_months_list"
    private const val PREF_CALENDAR_DAYS_PRIOR = "calendar_days_prior"

    val KEYS = setOf(
        PREF_CALENDAR_MONTHS_LIST,
        PREF_CALENDAR_DAYS_PRIOR,
    )

    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        return currentData.toMutablePreferences()
            .apply {
                // A null result from getString means the key is absent, so MONTHS keeps its
                // current value.
                sharedPrefs.getString(PREF_CALENDAR_MONTHS_LIST)?.let { set(Key.MONTHS, it) }
            }
            .toPreferences()
    }
}
