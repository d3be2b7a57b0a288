/*
 * Keeps one boolean preference, whether to show the update-all-colors warning, in a preferences
 * DataStore file named "Home" on the application context. Reads map each preferences snapshot
 * through showUpdateAllColorWarning, and setUpdateAllColorWarning writes the value with a
 * suspending edit.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import co.touchlab.kermit.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import org.valnoria.mobile.datastore.PreferenceMigrations
import androidx.datastore.preferences.core.emptyPreferences

@Singleton
class HomeDataSource @Inject constructor(
    private val application: Application,
) {
    private val version = 1

    private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "Home",
        corruptionHandler = ReplaceFileCorruptionHandler {
            Logger.e(it) { "Datastore Corrupted" }
            emptyPreferences()
        },
        produceMigrations = {
            listOf(PreferenceMigrations(version, emptyList()))
        }
    )

    /**
     * A missing key yields true, so a new or reset store shows the warning until it is set to
     * false.
     */
    fun showUpdateAllColorWarning(prefs: Preferences) =
        prefs[Key.SHOW_UPDATE_ALL_COLORS_WARNING] ?: true

    fun getShowUpdateAllColorWarningFlow(): Flow<Boolean> = application.dataStore.data
        .map { prefs ->
            showUpdateAllColorWarning(prefs)
        }
        .distinctUntilChanged()

    suspend fun setUpdateAllColorWarning(show: Boolean) {
        application.dataStore.edit {
            it[Key.SHOW_UPDATE_ALL_COLORS_WARNING] = show
        }
    }

    private object Key {
        val SHOW_UPDATE_ALL_COLORS_WARNING = booleanPreferencesKey("showUpdateAllColorsWarning")
    }
}
