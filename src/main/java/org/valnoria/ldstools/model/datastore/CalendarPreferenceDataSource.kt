/*
 * Keeps two calendar settings, a current unit number and how many months to show, in a Preferences
 * DataStore named "calendar", and exposes them as flows plus suspend setters. Each flow maps every
 * emitted preferences snapshot to a value, usually with a default, then drops repeated values with
 * distinctUntilChanged. The DataStore is built with migrations from two SharedPreferences files,
 * tagged versions 0 and 1, followed by a final entry at the current version. A corrupt file is
 * logged and replaced with empty preferences.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import java.time.YearMonth
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.ldstools.model.datastore.migration.CalendarSharedPreferenceMigration
import org.valnoria.ldstools.model.datastore.migration.CalendarUserSharedPreferenceMigration
import org.valnoria.ldstools.prefs.CalendarMonthsPref
import org.valnoria.mobile.datastore.PreferenceMigrations

@Singleton
class CalendarPreferenceDataSource
@Inject constructor(
    private val application: Application,
) {

    // Passed only to the last PreferenceMigrations entry in the migration list below.
    private val version = 1

    // Declared as a Context extension through the preferencesDataStore delegate, and always
    // reached through application, so one DataStore instance backs every read and edit in this
    // class.
    private val Context.dataStore by preferencesDataStore(
        name = "calendar",
        corruptionHandler = ReplaceFileCorruptionHandler(
            produceNewData = {
                Logger.e(throwable = it) { "Datastore Corrupted" }
                emptyPreferences()
            }
        ),
        produceMigrations = { context ->
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = context,
                    version = 0,
                    sharedPreferencesKeys = CalendarUserSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = "${context.packageName}.UserPrefs",
                    transform = { sharedPreferencesView, preferences ->
                        CalendarUserSharedPreferenceMigration.migrateSharedPreferences(
                            sharedPreferencesView,
                            preferences
                        )
                    }
                ),
                PreferenceMigrations.sharedPreferenceMigration(
                    context = context,
                    version = 1,
                    sharedPreferencesKeys = CalendarSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = "${context.packageName}_preferences",
                    transform = { sharedPreferencesView, preferences ->
                        CalendarSharedPreferenceMigration.migrateSharedPreferences(
                            sharedPreferencesView,
                            preferences
                        )
                    }
                ),
                PreferenceMigrations(version, emptyList())
            )
        }
    )

    // A missing key reads as 0L, so "unset" and a stored 0 look the same here; the nullable flow
    // below keeps them apart.
    val currentCalendarUnitNumberFlow: Flow<Long>
        get() = application.dataStore.data
            .map { it[Key.CURRENT_UNIT_NUMBER] ?: 0L }
            .distinctUntilChanged()

    val currentCalendarUnitNumberFlow2: Flow<Long?>
        get() = application.dataStore.data
            .map { it[Key.CURRENT_UNIT_NUMBER] }
            .distinctUntilChanged()

    // Passing null removes the key, after which currentCalendarUnitNumberFlow2 emits null and
    // currentCalendarUnitNumberFlow emits 0.
    suspend fun setCurrentCalendarUnitNumber(unitNumber: Long?) {
        application.dataStore.edit { preferences ->
            if (unitNumber == null) {
                preferences.remove(Key.CURRENT_UNIT_NUMBER)
            } else {
                preferences[Key.CURRENT_UNIT_NUMBER] = unitNumber
            }
        }
    }

    val monthsFlow: Flow<CalendarMonthsPref>
        get() = application.dataStore.data
            .map {
                // valueOf throws when the stored name matches no enum constant. That case and a
                // missing key both fall back to MONTHS_3.
                try {
                    it[Key.MONTHS]?.let { CalendarMonthsPref.valueOf(it) }
                } catch (ignored: IllegalArgumentException) {
                    null
                } ?: CalendarMonthsPref.MONTHS_3
            }
            .distinctUntilChanged()

    val yearMonthsToShowFlow: Flow<List<YearMonth>>
        get() = application.dataStore.data
            .map {
                buildList {
                    // Decodes the setting the same way monthsFlow does, with the same MONTHS_3
                    // fallback.
                    val depth = try {
                        it[Key.MONTHS]?.let { CalendarMonthsPref.valueOf(it) }
                    } catch (ignored: IllegalArgumentException) {
                        null
                    } ?: CalendarMonthsPref.MONTHS_3
                    // Builds depth.months consecutive months starting with the current one. For
                    // example, 3 months requested in November gives November, December and the
                    // next January.
                    repeat(depth.months) {
                        // now() is read only when the DataStore emits, so the list does not roll
                        // over into a new month until the preferences change again.
                        val yearMonth = YearMonth.now().plusMonths(it.toLong())
                        add(yearMonth)
                    }
                }
            }
            .distinctUntilChanged()

    suspend fun setMonths(months: CalendarMonthsPref) {
        application.dataStore.edit {
            // Stores the enum constant's name, which the flows above parse back with valueOf.
            it[Key.MONTHS] = months.name
        }
    }

    // These key names are what is persisted, so renaming one leaves the values already stored
    // under the old name unread.
    object Key {
        val CURRENT_UNIT_NUMBER = longPreferencesKey("currentUnitNumber")
        val MONTHS = stringPreferencesKey("months")
    }
}
