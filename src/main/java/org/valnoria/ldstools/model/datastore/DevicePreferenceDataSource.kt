/*
 * Keeps device-level settings in a Preferences DataStore named "device". Each setting is read
 * through a Flow that maps the stored preferences to a value and suppresses repeats, and written
 * through a suspend function that wraps `edit`. Defaults are applied when a value is read, not
 * when it is written, so a missing or unreadable value yields a fallback instead of failing;
 * `proxyUnitFlow` is the one flow that can emit null. Migrations run before the first read, and
 * the toggle functions read and write in the same `edit` transaction.
 */
package org.valnoria.ldstools.model.datastore

import android.app.Application
import android.content.Context
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import okhttp3.logging.HttpLoggingInterceptor
import org.valnoria.ldstools.core.common.config.DevConfig
import org.valnoria.ldstools.model.config.ThemeData
import org.valnoria.ldstools.model.datastore.migration.DeviceSharedPreferenceMigration
import org.valnoria.ldstools.model.repository.tools.AppThemeColors
import org.valnoria.ldstools.model.repository.tools.DirectorySettings
import org.valnoria.ldstools.model.repository.tools.PhotoSettings
import org.valnoria.ldstools.model.repository.tools.Theme
import org.valnoria.ldstools.prefs.ClassMemberSort
import org.valnoria.mobile.datastore.PreferenceMigrations
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DevicePreferenceDataSource @Inject constructor(private val application: Application) {

    /**
     * Passed to both migrations below.
     */
    private val version = 1

    /**
     * If the file is unreadable, it is replaced with empty preferences, so every flow then shows
     * its default. The migrations run in list order: first the import from the "dev_prefs" shared
     * preferences, then the empty migration list at the same version.
     */
    private val Context.dataStore by preferencesDataStore(
        name = "device",
        corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { context ->
            listOf(
                PreferenceMigrations.sharedPreferenceMigration(
                    context = context,
                    version = version,
                    sharedPreferencesKeys = DeviceSharedPreferenceMigration.KEYS,
                    sharedPreferencesName = "${context.packageName}.dev_prefs",
                    transform = { sharedPreferences, currentData -> DeviceSharedPreferenceMigration.migrateSharedPreferences(sharedPreferences, currentData) },
                ),
                PreferenceMigrations(version, emptyList())
            )
        }
    )

    /**
     * These strings are the names stored on disk. Renaming one makes its existing value
     * unreachable, so readers would see the default.
     */
    object Key {
        val DEV_MODE = booleanPreferencesKey("devMode")
        val HTTP_LOG_LEVEL = stringPreferencesKey("httpLogLevel")
        val PROXY_USERNAME = stringPreferencesKey("proxyUsername")
        val PROXY_UNIT = longPreferencesKey("proxyUnit")
        val CLASS_MEMBER_SORT = stringPreferencesKey("classMemberSort")
        val SYSTEM_THEME = stringPreferencesKey("systemTheme")
        val THEME_COLORS = stringPreferencesKey("themeColors")
        val OVERRIDE_NETWORK_THEME = booleanPreferencesKey("overrideNetworkTheme")
        val DOWNLOAD_DIRECTORY_PHOTOS = booleanPreferencesKey("downloadDirectoryPhotos")
        val DOWNLOAD_TEMPLE_PHOTOS = booleanPreferencesKey("downloadTemplePhotos")
        val WIPED_FOR_SECURITY = booleanPreferencesKey("wipedForSecurity")
        val SHOW_DIRECTORY_PHOTOS = booleanPreferencesKey("showDirectoryPhotos")
    }

    /**
     * An unset key falls back to DevConfig.devMode rather than false, so clearing it through
     * resetDevSettings restores that default.
     */
    val devModeFlow = application.dataStore.data.map { it[Key.DEV_MODE] ?: DevConfig.devMode }.distinctUntilChanged()
    /**
     * Both keys are written in one transaction, and the level is stored by enum name.
     * `DevConfig.updateDevMode` runs only after `edit` returns, so a failed write leaves
     * `DevConfig` unchanged.
     */
    suspend fun setDevMode(devMode: Boolean, httpLogLevel: HttpLoggingInterceptor.Level = HttpLoggingInterceptor.Level.BASIC) {
        application.dataStore.edit {
            it[Key.DEV_MODE] = devMode
            it[Key.HTTP_LOG_LEVEL] = httpLogLevel.name
        }
            .also { DevConfig.updateDevMode(devMode) }
    }

    /**
     * Reads as an empty string while no username is stored.
     */
    val proxyUsernameFlow = application.dataStore.data.map { it[Key.PROXY_USERNAME] ?: "" }.distinctUntilChanged()
    /**
     * The unit number stored for the device's proxy; null while none is stored.
     */
    val proxyUnitFlow: Flow<Long?> = application.dataStore.data.map { it[Key.PROXY_UNIT] }.distinctUntilChanged()

    /**
     * Only the username is written; `PROXY_UNIT` is left as it is.
     */
    suspend fun setProxyUsername(username: String) {
        application.dataStore.edit {
            it[Key.PROXY_USERNAME] = username
        }
    }

    /**
     * Decodes the stored name with `valueOf`. A name with no matching constant makes `runCatching`
     * give null, so the flow yields NAME instead of throwing.
     */
    val classMemberSortFlow =
        application.dataStore.data
            .map { dp -> dp[Key.CLASS_MEMBER_SORT]?.let { runCatching { ClassMemberSort.valueOf(it) }.getOrNull() } ?: ClassMemberSort.NAME }
            .distinctUntilChanged()
    suspend fun updateClassMemberSort(sort: ClassMemberSort) {
        application.dataStore.edit {
            it[Key.CLASS_MEMBER_SORT] = sort.name
        }
    }

    /**
     * Same decoding as the sort flow: an unset or unknown name gives `Theme.DEFAULT`.
     */
    val systemThemeFlow = application.dataStore.data.map { dp -> dp[Key.SYSTEM_THEME]?.let { runCatching { Theme.valueOf(it) }.getOrNull() } ?: Theme.DEFAULT }.distinctUntilChanged()
    /**
     * Decodes theme and colors the same way as systemThemeFlow, so an unknown stored name yields
     * Theme.DEFAULT or AppThemeColors.DEFAULT.
     */
    fun getThemeDataFlow(): Flow<ThemeData> = application.dataStore.data.map { dp ->
        val theme = dp[Key.SYSTEM_THEME]?.let { runCatching { Theme.valueOf(it) }.getOrNull() } ?: Theme.DEFAULT
        // Colors are decoded independently of the theme, so either one can fall back alone.
        val colors = dp[Key.THEME_COLORS]?.let { runCatching { AppThemeColors.valueOf(it) }.getOrNull() } ?: AppThemeColors.DEFAULT
        ThemeData(theme, colors)
    }.distinctUntilChanged()
    /**
     * Writes only the theme; colors are stored by `setThemeColors`.
     */
    suspend fun updateTheme(theme: Theme) {
        application.dataStore.edit {
            it[Key.SYSTEM_THEME] = theme.name
        }
    }

    // Photo settings default to enabled when never set
    internal fun getDownloadDirectoryPhotos(preferences: Preferences): Boolean = preferences[Key.DOWNLOAD_DIRECTORY_PHOTOS] ?: true

    internal fun getDownloadTemplePhotos(preferences: Preferences): Boolean = preferences[Key.DOWNLOAD_TEMPLE_PHOTOS] ?: true

    internal fun getShowDirectoryPhotos(preferences: Preferences): Boolean = preferences[Key.SHOW_DIRECTORY_PHOTOS] ?: true

    /**
     * Removes three keys, after which `devModeFlow` reports `DevConfig.devMode` again and the
     * username reads as empty. `PROXY_UNIT` and the photo and theme keys are kept.
     */
    suspend fun resetDevSettings() {
        application.dataStore.edit {
            it.remove(Key.DEV_MODE)
            it.remove(Key.HTTP_LOG_LEVEL)
            it.remove(Key.PROXY_USERNAME)
        }
    }

    val downloadDirectoryPhotosFlow = application.dataStore.data.map { dp -> getDownloadDirectoryPhotos(dp) }.distinctUntilChanged()
    /**
     * The current value is read inside the transaction, so two concurrent toggles cannot read the
     * same value. The return value is read from the snapshot that `edit` returns. For example, an
     * unset key counts as true, so the first call stores false and returns false.
     */
    suspend fun toggleDownloadDirectoryPhotos(): Boolean = application.dataStore.edit {
        it[Key.DOWNLOAD_DIRECTORY_PHOTOS] = !getDownloadDirectoryPhotos(it)
    }
        .let { getDownloadDirectoryPhotos(it) }

    val downloadTemplePhotosFlow = application.dataStore.data.map { dp -> getDownloadTemplePhotos(dp) }.distinctUntilChanged()
    /**
     * Same toggle as above, but no result is returned.
     */
    suspend fun toggleDownloadTemplePhotos() {
        application.dataStore.edit {
            it[Key.DOWNLOAD_TEMPLE_PHOTOS] = !getDownloadTemplePhotos(it)
        }
    }

    /**
     * Reads as false until `setWipedForSecurity` stores a value.
     */
    val wipedForSecurityFlow = application.dataStore.data.map { dp -> dp[Key.WIPED_FOR_SECURITY] ?: false }.distinctUntilChanged()

    /**
     * An unset key counts as true, so the first toggle stores false.
     */
    suspend fun toggleShowDirectoryPhotos() {
        application.dataStore.edit {
            it[Key.SHOW_DIRECTORY_PHOTOS] = !getShowDirectoryPhotos(it)
        }
    }

    suspend fun setWipedForSecurity(value: Boolean) {
        application.dataStore.edit {
            it[Key.WIPED_FOR_SECURITY] = value
        }
    }

    /**
     * Emits a new `DirectorySettings` only when it is not equal to the previous one, so changes to
     * unrelated keys produce no emission.
     */
    val directorySettingsFlow =
        application.dataStore.data.map { dp ->
            DirectorySettings(
                showPhotos = getShowDirectoryPhotos(dp),
            )
        }.distinctUntilChanged()

    /**
     * Combines both download flags from one snapshot, so collectors never see one flag updated
     * without the other.
     */
    val photoSettingsFlow =
        application.dataStore.data.map { dp ->
            PhotoSettings(
                downloadDirectoryPhotos = getDownloadDirectoryPhotos(dp),
                downloadTemplePhotos = getDownloadTemplePhotos(dp),
            )
        }.distinctUntilChanged()

    /**
     * The new value is captured inside the transform and returned after `edit` completes. An unset
     * key counts as false, so the first call stores and returns true.
     */
    suspend fun toggleOverrideNetworkTheme(): Boolean {
        var result = false
        application.dataStore.edit {
            val setting = !(it[Key.OVERRIDE_NETWORK_THEME] ?: false)
            it[Key.OVERRIDE_NETWORK_THEME] = setting
            result = setting
        }
        return result
    }

    /**
     * Stored by enum name, which `getThemeDataFlow` decodes with `valueOf`.
     */
    suspend fun setThemeColors(colors: AppThemeColors) {
        application.dataStore.edit {
            it[Key.THEME_COLORS] = colors.name
        }
    }
}
