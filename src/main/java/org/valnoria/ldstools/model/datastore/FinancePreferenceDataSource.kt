/*
 * Stores the finance unit choices and a show-submitted switch in a Preferences DataStore file
 * named finance. Each flow reads one key and falls back to a default when it is absent. Writes are
 * suspend edit calls, each applied as one atomic transaction that the flows then re-emit.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.mobile.datastore.PreferenceMigrations
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class FinancePreferenceDataSource @Inject constructor(
    private val application: Application,
) {

    private val version = 1

    private val Context.dataStore by preferencesDataStore(
        name = "finance",
        corruptionHandler = ReplaceFileCorruptionHandler {
            // If the file is unreadable, it is replaced with empty preferences, so every flow
            // emits its default (0 or true) instead of failing.
            Logger.e(throwable = it) { "Datastore Corrupted" }
            emptyPreferences()
        },
        produceMigrations = {
            listOf(PreferenceMigrations(version, emptyList()))
        }
    )

    /**
     * The data flow emits on any key change, so distinctUntilChanged drops repeats of this value.
     * For example, toggling showMySubmitted does not re-emit the unit number.
     */
    val currentFinanceUnitNumberFlow: Flow<Long > =
        application.dataStore.data
            .map { preferences -> preferences[Key.FINANCE_UNIT_NUMBER] ?: DEFAULT_UNIT_NUMBER  }
            .distinctUntilChanged()

    val currentAddPersonUnitNumberFlow: Flow<Long> =
        application.dataStore.data
            .map { preferences -> preferences[Key.ADD_PERSON_UNIT_NUMBER] ?: DEFAULT_UNIT_NUMBER  }
            .distinctUntilChanged()

    val showMySubmittedFlow: Flow<Boolean> =
        application.dataStore.data
            .map { preferences -> preferences[Key.SHOW_MY_SUBMITTED] ?: true }
            .distinctUntilChanged()

    suspend fun setCurrentFinanceUnitNumber(unitNumber: Long) {
        // Changing the finance unit also resets the add-person unit to match
        application.dataStore.edit { preferences ->
            preferences[Key.FINANCE_UNIT_NUMBER] = unitNumber
            // Both keys are set in the same edit, so collectors never see the new finance unit
            // alongside a stale add-person unit.
            preferences[Key.ADD_PERSON_UNIT_NUMBER] = unitNumber
        }
    }

    suspend fun setCurrentAddPayeeUnitNumber(unitNumber: Long) {
        application.dataStore.edit { preferences ->
            preferences[Key.ADD_PERSON_UNIT_NUMBER] = unitNumber
        }
    }

    suspend fun clearAll() {
        // Removing every key sends all three flows back to their defaults.
        application.dataStore.edit { it.clear() }
    }

    suspend fun toggleShowMyToApprove() {
        // Reading and writing inside one edit makes the flip atomic. With the key absent, it reads
        // true and stores false.
        application.dataStore.edit { preferences ->
            preferences[Key.SHOW_MY_SUBMITTED] =
                !(preferences[Key.SHOW_MY_SUBMITTED] ?: true)
        }
    }

    companion object {
        const val DEFAULT_UNIT_NUMBER = 0L
    }

    private object Key {
        val FINANCE_UNIT_NUMBER = longPreferencesKey("financeUnitNumber")
        val ADD_PERSON_UNIT_NUMBER = longPreferencesKey("addPersonUnitNumber")
        val SHOW_MY_SUBMITTED = booleanPreferencesKey("showMySubmitted")
    }
}
