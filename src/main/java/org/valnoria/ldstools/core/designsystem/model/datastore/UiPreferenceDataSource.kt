/*
 * Keeps UI preferences in a Preferences DataStore file named "ui": the theme, the color palette, a
 * network-theme override flag and caller-keyed custom color values. Reads are flows mapped from
 * the store's data flow. Missing or unrecognised enum names fall back to each enum's DEFAULT.
 * Writes go through edit, so each one is an atomic read-modify-write on the same file that the
 * flows observe.
 */
package org.valnoria.ldstools.core.designsystem.model.datastore

import android.app.Application
import android.content.Context
import androidx.compose.ui.graphics.Color
import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.valnoria.ldstools.core.common.theme.AppThemeColors
import org.valnoria.ldstools.core.common.theme.Theme
import org.valnoria.ldstools.core.designsystem.model.config.ThemeData
import org.valnoria.mobile.datastore.PreferenceMigrations

class UiPreferenceDataSource(
    private val application: Application,
) {
    /**
     * Passed with an empty migration list to PreferenceMigrations when the store is first opened.
     */
    private val version = 1

    /**
     * A corrupted file is replaced with empty preferences, so every read then falls back to its
     * default instead of throwing.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        name = "ui",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { listOf(PreferenceMigrations(version, emptyList())) }
    )

    /**
     * The store emits on any key change, but distinctUntilChanged drops repeats, so edits to other
     * keys that leave the theme unchanged produce no new emission.
     */
    val systemThemeFlow: Flow<Theme> =
        application
            .dataStore
            .data
            .map { prefs ->
                prefs[Key.SYSTEM_THEME]
                    ?.let {
                        // valueOf throws for a stored name matching no constant. For example, a
                        // stored "FOO" becomes null here and then Theme.DEFAULT.
                        try {
                            Theme.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                    ?: Theme.DEFAULT
            }
            .distinctUntilChanged()

    suspend fun updateTheme(theme: Theme) {
        application
            .dataStore
            .edit { prefs ->
                prefs[Key.SYSTEM_THEME] = theme.name
            }
    }

    suspend fun setThemeColors(colors: AppThemeColors) {
        application
            .dataStore
            .edit { prefs ->
                prefs[Key.THEME_COLORS] = colors.name
            }
    }

    /**
     * Builds one ThemeData from three keys, and each key falls back to its default on its own.
     * Consecutive snapshots whose ThemeData compare equal are suppressed.
     */
    fun getThemeDataFlow() = application
        .dataStore
        .data
        .map { prefs ->
            val theme = prefs[Key.SYSTEM_THEME]
                ?.let {
                    try {
                        Theme.valueOf(it)
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
                ?: Theme.DEFAULT

            ThemeData(
                theme = theme,
                colors = prefs[Key.THEME_COLORS]
                    ?.let {
                        // An unknown palette name falls back to AppThemeColors.DEFAULT without
                        // affecting the theme that was already resolved.
                        try {
                            AppThemeColors.valueOf(it)
                        } catch (e: IllegalArgumentException) {
                            null
                        }
                    }
                    ?: AppThemeColors.DEFAULT,
                overrideNetwork = prefs[Key.OVERRIDE_NETWORK_THEME] ?: false,
            )
        }
        .distinctUntilChanged()

    /**
     * Emits the raw Long, or null while the key is absent.
     */
    fun getCustomColorValueFlow(key: Preferences.Key<Long>) = application
        .dataStore
        .data
        .map { prefs ->
            prefs[key]
        }
        .distinctUntilChanged()

    /**
     * first() returns the current snapshot once, converted with Compose's Color(Long), or null if
     * nothing is stored under the key.
     */
    suspend fun getCustomColor(key: Preferences.Key<Long>) = application
        .dataStore
        .data
        .map { prefs ->
            prefs[key]?.let { Color(it) }
        }
        .distinctUntilChanged()
        .first()

    suspend fun setCustomColor(key: Preferences.Key<Long>, color: Long) {
        application
            .dataStore
            .edit { prefs ->
                prefs[key] = color
            }
    }

    /**
     * After removal, the flow and getCustomColor report null for this key again.
     */
    suspend fun removeCustomColor(key: Preferences.Key<Long>) {
        application
            .dataStore
            .edit { prefs ->
                prefs.remove(key)
            }
    }

    /**
     * All three keys are written in one edit, so observers never see a partly applied ThemeData.
     */
    suspend fun updateThemeData(data: ThemeData) {
        application
            .dataStore
            .edit { prefs ->
                prefs[Key.SYSTEM_THEME] = data.theme.name
                prefs[Key.THEME_COLORS] = data.colors.name
                prefs[Key.OVERRIDE_NETWORK_THEME] = data.overrideNetwork
            }
    }

    // Flips the stored flag and returns the new value
    suspend fun toggleOverrideNetworkTheme(): Boolean {
        // The value is captured inside the edit transform and returned after the commit. For
        // example, an absent flag is read as false, stored as true and returned as true.
        var value = false
        application
            .dataStore
            .edit { prefs ->
                val current =
                    prefs[Key.OVERRIDE_NETWORK_THEME] ?: false
                value = !current
                prefs[Key.OVERRIDE_NETWORK_THEME] = value
            }
        return value
    }

    /**
     * These strings are the persisted key names. Renaming one leaves the old data unread.
     */
    object Key {
        val SYSTEM_THEME = stringPreferencesKey("systemTheme")
        val THEME_COLORS = stringPreferencesKey("themeColors")
        val OVERRIDE_NETWORK_THEME = booleanPreferencesKey("overrideNetworkTheme")
    }
}
