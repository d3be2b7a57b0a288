/*
 * Persists two finance preferences, the tithing declaration sort and the date its info was last
 * shown, in a Preferences DataStore tied to the Application context. Reads are flows that turn
 * stored strings into typed values and skip repeated values. Writes are suspend edits that store
 * those same string forms.
 */
package org.valnoria.ldstools.core.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.datetime.LocalDate
import kotlinx.datetime.format
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationSort
import org.valnoria.mobile.datastore.PreferenceMigrations

class FinancePreferenceDataSource(private val application: Application) {

    private val version = 1

    /**
     * A corrupt file is replaced with empty preferences instead of failing reads, and the
     * migration list is empty at this version.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "finance_preferences",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = {
            listOf(
                PreferenceMigrations(
                    version = version,
                    migrations = listOf(),
                )
            )
        }
    )

    object Key {
        val TITHING_DECLARATION_SORT = stringPreferencesKey("tithingDeclarationSort")
        val TITHING_DECLARATION_INFO_LAST_SHOWN = stringPreferencesKey("tithingDeclarationInfoLastShown")
    }

    /**
     * Removes every key, so both flows then emit their defaults: null for the date and HOUSEHOLD
     * for the sort.
     */
    suspend fun clear() {
        application.dataStore.edit {
            it.clear()
        }
    }

    /**
     * A missing key emits null, and the stored text is the ISO form written by
     * setTithingDeclarationInfoLastShown.
     */
    val tithingDeclarationInfoLastShownFlow: Flow<LocalDate?>
        get() = application.dataStore.data
            .map { preferences ->
                preferences[Key.TITHING_DECLARATION_INFO_LAST_SHOWN]
                    ?.let { LocalDate.parse(it, LocalDate.Formats.ISO) }
            }
            .distinctUntilChanged()

    val tithingDeclarationSortFlow: Flow<TithingDeclarationSort>
        get() = application.dataStore.data
            .map { preferences ->
                // Unknown stored names fall back to the default sort
                preferences[Key.TITHING_DECLARATION_SORT]
                    ?.let {
                        // valueOf throws for any name not in the enum, such as a renamed constant,
                        // which turns into null here.
                        try {
                            TithingDeclarationSort.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                    ?: TithingDeclarationSort.HOUSEHOLD
            }
            .distinctUntilChanged()

    suspend fun setTithingDeclarationInfoLastShown(date: LocalDate) {
        application.dataStore.edit { preferences ->
            preferences[Key.TITHING_DECLARATION_INFO_LAST_SHOWN] = date.format(LocalDate.Formats.ISO)
        }
    }

    /**
     * Stores the enum's name, so renaming a constant makes old saved values read back as
     * HOUSEHOLD.
     */
    suspend fun setTithingDeclarationSort(sort: TithingDeclarationSort) {
        application.dataStore.edit { preferences ->
            preferences[Key.TITHING_DECLARATION_SORT] = sort.name
        }
    }
}
