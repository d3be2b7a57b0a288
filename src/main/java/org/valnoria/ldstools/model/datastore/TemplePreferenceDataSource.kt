/*
 * Persists two settings, a recommend activation unit number and whether recommend interview
 * instructions are shown, in a Preferences DataStore file named "temple". Each setting is read
 * through a flow that maps a missing key to a default and emits only on change. The suspend
 * setters and clearAll write through edit, and the flows then see those writes.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.data.unit.orDefault
import org.valnoria.mobile.datastore.PreferenceMigrations
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey

class TemplePreferenceDataSource(private val application: Application) {

    private val version = 1

    /**
     * A corrupted file is replaced with empty preferences, so reads fall back to the same defaults
     * as a fresh install. The version is passed to PreferenceMigrations with no migration steps.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "temple",
        corruptionHandler = ReplaceFileCorruptionHandler {
            emptyPreferences()
        },
        produceMigrations = {
            listOf(PreferenceMigrations(version, emptyList()))
        },
    )

    /**
     * A missing key yields null, which orDefault turns into a default UnitNumber.
     * distinctUntilChanged drops repeat emissions when only the other key changes.
     */
    val currentRecommendActivationUnitNumberFlow =
        application.dataStore.data
            .map { prefs ->
                prefs[Key.RECOMMEND_ACTIVATION_UNIT_NUMBER]?.let { UnitNumber(it) }.orDefault()
            }
            .distinctUntilChanged()

    suspend fun setCurrentRecommendActivationUnitNumber(unitNumber: UnitNumber) {
        application.dataStore.edit { prefs ->
            prefs[Key.RECOMMEND_ACTIVATION_UNIT_NUMBER] = unitNumber.value
        }
    }

    // Instructions are shown unless explicitly turned off
    val showRecommendInterviewInstructionsFlow =
        application.dataStore.data
            .map { prefs ->
                prefs[Key.SHOW_RECOMMEND_INTERVIEW_INSTRUCTIONS] != false
            }
            .distinctUntilChanged()

    suspend fun setShowRecommendInterviewInstructions(boolean: Boolean) {
        application.dataStore.edit { prefs ->
            prefs[Key.SHOW_RECOMMEND_INTERVIEW_INSTRUCTIONS] = boolean
        }
    }

    /**
     * Removing every key returns both flows to their defaults: the default unit number and
     * instructions shown.
     */
    suspend fun clearAll() {
        application.dataStore.edit { prefs ->
            prefs.clear()
        }
    }

    object Key {
        /**
         * The value is stored as a Long, so the setter writes unitNumber.value directly and the
         * flow wraps it back in UnitNumber.
         */
        val RECOMMEND_ACTIVATION_UNIT_NUMBER = longPreferencesKey("recommendActivationUnitNumber")
        val SHOW_RECOMMEND_INTERVIEW_INSTRUCTIONS = booleanPreferencesKey("showRecommendInterviewInstructions")
    }
}
