/*
 * Keeps device-wide settings in a Preferences DataStore file named "device" and exposes each
 * setting as a write method and a read flow. Before the first read, the DataStore copies values
 * from the legacy shared preferences file and then runs the versioned migrations. Each write
 * method hands a prebuilt edit lambda to DataStore.edit. Each read flow maps the shared data
 * stream through a per-setting mapping and drops repeated values. setDevMode also pushes the new
 * flag into DevConfig once the stored write has finished.
 */
package org.valnoria.ldstools.core.datastore

import android.app.Application
import android.content.Context

import androidx.datastore.core.DataStore
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore

import kotlinx.coroutines.flow.distinctUntilChanged

import okhttp3.logging.HttpLoggingInterceptor

import org.valnoria.ldstools.core.common.config.DevConfig
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.datastore.migration.DevicePreferenceMigration2
import org.valnoria.ldstools.core.datastore.migration.DeviceSharedPreferenceMigration
import org.valnoria.ldstools.prefs.ClassMemberSort
import org.valnoria.mobile.datastore.PreferenceMigrations

/**
 * DataStore data source for managing application related preferences.
 */
class DevicePreferenceDataSource(private val application: Application) {

    /**
     * Passed as the target version to PreferenceMigrations, together with a list that holds only
     * DevicePreferenceMigration2.
     */
    private val version = 2

    /**
     * If the file cannot be read, the corruption handler replaces its contents with empty
     * preferences, so stored settings are lost instead of the read failing. Migrations run in list
     * order before data is first served, so the shared-preference copy lands before the versioned
     * migration sees the data.
     */
    val Context.dataStore: DataStore<Preferences> by preferencesDataStore(
        "device",
        ReplaceFileCorruptionHandler { emptyPreferences() },
        produceMigrations = { context ->
            listOf(
                // Moves the legacy shared preference values into the DataStore
                context.sharedPreferenceMigration(
                    name = "${context.packageName}.dev_prefs",
                    keysToMigrate = DeviceSharedPreferenceMigration.KEYS,
                ) { sharedPreferencesView: SharedPreferencesView, currentData: Preferences ->
                    currentData.toMutablePreferences().apply {
                        // The contains check matters because getBoolean with a false default would
                        // otherwise write false for a missing legacy key. With the check, a
                        // missing key leaves DEV_MODE unset.
                        if (sharedPreferencesView.contains("DEV_MODE")) {
                            this[Key.DEV_MODE] = sharedPreferencesView.getBoolean("DEV_MODE", false)
                        }

                        // A string is copied only when the legacy value is non-null, so a missing
                        // legacy key leaves any existing DataStore value untouched.
                        sharedPreferencesView.getString("HTTP_LOG_LEVEL", null)?.let {
                            this[Key.HTTP_LOG_LEVEL] = it
                        }

                        // The legacy key "PUID" is stored under a different name, proxyUsername.
                        sharedPreferencesView.getString("PUID", null)?.let {
                            this[Key.PROXY_USERNAME] = it
                        }

                        sharedPreferencesView.getString("CLASS_MEMBER_SORT_TYPE", null)?.let {
                            this[Key.CLASS_MEMBER_SORT] = it
                        }

                        // The legacy key and the new key share the name "systemTheme", but the
                        // value moves from the shared preferences file into the DataStore.
                        sharedPreferencesView.getString("systemTheme", null)?.let {
                            this[Key.SYSTEM_THEME] = it
                        }
                    }.toPreferences()
                },
                PreferenceMigrations(
                    version,
                    listOf(DevicePreferenceMigration2),
                ),
            )
        },
    )

    /**
     * These string names are the keys stored in the file. Renaming one would leave existing stored
     * values under the old name, where nothing reads them.
     */
    object Key {
        val DEV_MODE = booleanPreferencesKey("devMode")
        val HTTP_LOG_LEVEL = stringPreferencesKey("httpLogLevel")
        val PROXY_USERNAME = stringPreferencesKey("proxyUsername")
        // This is the only long-typed key.
        val PROXY_UNIT = longPreferencesKey("proxyUnit")
        val CLASS_MEMBER_SORT = stringPreferencesKey("classMemberSort")
        val SYSTEM_THEME = stringPreferencesKey("systemTheme")
        val THEME_COLORS = stringPreferencesKey("themeColors")
        val OVERRIDE_NETWORK_THEME = booleanPreferencesKey("overrideNetworkTheme")
        val DOWNLOAD_STAKE_OR_DISTRICT_PHOTOS = booleanPreferencesKey("downloadStakeOrDistrictPhotos")
        val DOWNLOAD_WARD_OR_BRANCH_PHOTOS = booleanPreferencesKey("downloadWardOrBranchPhotos")
        val DOWNLOAD_MISSIONARY_PHOTOS = booleanPreferencesKey("downloadMissionaryPhotos")
        val DOWNLOAD_TEMPLE_PHOTOS = booleanPreferencesKey("downloadTemplePhotos")
        val NEW_PHOTO_SYNC_OPTIONS_VIEWED = booleanPreferencesKey("newPhotoSyncOptionsViewed")
        // This is a boolean flag, written through setWipedForSecurity and read back through
        // wipedForSecurityFlow.
        val WIPED_FOR_SECURITY = booleanPreferencesKey("wipedForSecurity")
        val SHOW_DIRECTORY_PHOTOS = booleanPreferencesKey("showDirectoryPhotos")
    }

    suspend fun resetDevSettings() {
        application.dataStore.edit(getResetDevSettingsEdit())
    }

    /**
     * DevConfig is updated only after edit returns. If the write throws, the in-memory flag keeps
     * its old value.
     */
    suspend fun setDevMode(devMode: Boolean, httpLogLevel: HttpLoggingInterceptor.Level) {
        application.dataStore.edit(getSetDevModeEdit(devMode, httpLogLevel))
        DevConfig.updateDevMode(devMode)
    }

    suspend fun setNewPhotoSyncOptionsViewed(newPhotoSyncOptionsViewed: Boolean) {
        application.dataStore.edit(getSetNewPhotoSyncOptionsViewedEdit(newPhotoSyncOptionsViewed))
    }

    suspend fun setProxyUnit(unitNumber: UnitNumber?) {
        application.dataStore.edit(getSetProxyUnitEdit(unitNumber))
    }

    suspend fun setProxyUsername(username: String) {
        application.dataStore.edit(getSetProxyUsernameEdit(username))
    }

    suspend fun setWipedForSecurity(wipedForSecurity: Boolean) {
        application.dataStore.edit(getSetWipedForSecurityEdit(wipedForSecurity))
    }

    /**
     * The toggle reads and writes the value inside one edit call. DataStore runs edits one at a
     * time, so two rapid toggles cannot both read the same old value.
     */
    suspend fun toggleDownloadStakeOrDistrictPhotos() {
        application.dataStore.edit(getToggleDownloadStakeOrDistrictPhotosEdit())
    }

    suspend fun toggleDownloadWardOrBranchPhotos() {
        application.dataStore.edit(getToggleDownloadWardOrBranchPhotosEdit())
    }

    suspend fun toggleDownloadMissionaryPhotos() {
        application.dataStore.edit(getToggleDownloadMissionaryPhotosEdit())
    }

    suspend fun toggleDownloadTemplePhotos() {
        application.dataStore.edit(getToggleDownloadTemplePhotosEdit())
    }

    /**
     * The given sort is handed to getUpdateClassMemberSortEdit, and classMemberSortFlow reads the
     * stored value back.
     */
    suspend fun updateClassMemberSort(classMemberSort: ClassMemberSort) {
        application.dataStore.edit(getUpdateClassMemberSortEdit(classMemberSort))
    }

    suspend fun toggleShowDirectoryPhotos() {
        application.dataStore.edit(getToggleShowDirectoryPhotosEdit())
    }

    /**
     * DataStore emits a new snapshot after every edit to any key. distinctUntilChanged stops
     * collectors from seeing repeat values when an unrelated key changes.
     */
    val devModeFlow = application.dataStore.data
        .devModeMapping()
        .distinctUntilChanged()

    val proxyUsernameFlow = application.dataStore.data
        .proxyUsernameMapping()
        .distinctUntilChanged()

    val proxyUnitFlow = application.dataStore.data
        .proxyUnitMapping()
        .distinctUntilChanged()

    val classMemberSortFlow = application.dataStore.data
        .classMemberSortMapping()
        .distinctUntilChanged()

    val newPhotoSyncOptionsViewedFlow = application.dataStore.data
        .newPhotoSyncOptionsViewedMapping()
        .distinctUntilChanged()

    /**
     * This flow is built from the same data stream, so the same rule applies: it emits only when
     * the mapped photo settings differ from the previous emission.
     */
    val photoSettingsFlow =
        application.dataStore.data
            .photoSettingsMapping()
            .distinctUntilChanged()

    val downloadDirectoryPhotosFlow =
        application.dataStore.data
            .downloadDirectoryPhotosMapping()
            .distinctUntilChanged()

    val downloadStakeOrDistrictPhotosFlow =
        application.dataStore.data
            .downloadStakeOrDistrictPhotosMapping()
            .distinctUntilChanged()

    val downloadWardOrBranchPhotosFlow =
        application.dataStore.data
            .downloadWardOrBranchPhotosMapping()
            .distinctUntilChanged()

    val downloadMissionaryPhotosFlow =
        application.dataStore.data
            .downloadMissionaryPhotosMapping()
            .distinctUntilChanged()

    val downloadTemplePhotosFlow =
        application.dataStore.data
            .downloadTemplePhotosMapping()
            .distinctUntilChanged()

    val wipedForSecurityFlow =
        application.dataStore.data
            .wipedForSecurityMapping()
            .distinctUntilChanged()

    /**
     * This flow follows the same pattern, emitting only when the mapped directory settings change.
     */
    val directorySettingsFlow =
        application.dataStore.data
            .directorySettingsMapping()
            .distinctUntilChanged()

    // Built anew on every access
    val themeDataFlow
        get() = application.dataStore.data
            .themeDataMapping()
            .distinctUntilChanged()
}
