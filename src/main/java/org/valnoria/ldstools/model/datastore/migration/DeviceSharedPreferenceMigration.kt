/*
 * Copies device-level settings, namely dev mode, HTTP log level, proxy username, class member sort
 * and system theme, from SharedPreferences into the device DataStore. It starts from currentData
 * and writes a key only when the legacy store holds a value for it.
 */
package org.valnoria.ldstools.model.datastore.migration

import androidx.datastore.migrations.SharedPreferencesView
import androidx.datastore.preferences.core.Preferences
import org.valnoria.ldstools.model.datastore.DevicePreferenceDataSource.Key

object DeviceSharedPreferenceMigration {

    private const val DEV_MODE = "DEV_MODE"
    private const val HTTP_LOG_LEVEL = "HTTP_LOG_LEVEL"
    private const val PUID = "PUID"
    private const val CLASS_MEMBER_SORT_TYPE = "CLASS_MEMBER_SORT_TYPE"
    private const val SYSTEM_THEME = "systemTheme"

    val KEYS = setOf(
        DEV_MODE,
        HTTP_LOG_LEVEL,
        PUID,
        CLASS_MEMBER_SORT_TYPE,
        SYSTEM_THEME,
    )

    fun migrateSharedPreferences(sharedPrefs: SharedPreferencesView, currentData: Preferences): Preferences {
        return currentData.toMutablePreferences()
            .apply {
                // The Boolean read needs the contains guard so that an absent key is not stored as
                // false.
                if (sharedPrefs.contains(DEV_MODE))
                    set(Key.DEV_MODE, sharedPrefs.getBoolean(DEV_MODE, false))

                // String values are copied unchanged. Nothing checks that the log level or sort
                // text is one the reader of these keys accepts.
                sharedPrefs.getString(HTTP_LOG_LEVEL)?.let { set(Key.HTTP_LOG_LEVEL, it) }
                // The PUID value is stored under PROXY_USERNAME.
                sharedPrefs.getString(PUID)?.let { set(Key.PROXY_USERNAME, it) }
                sharedPrefs.getString(CLASS_MEMBER_SORT_TYPE)?.let { set(Key.CLASS_MEMBER_SORT, it) }
                sharedPrefs.getString(SYSTEM_THEME)?.let { set(Key.SYSTEM_THEME, it) }
            }
            .toPreferences()
    }
}
