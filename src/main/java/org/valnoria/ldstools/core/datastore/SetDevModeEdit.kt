/*
 * Edit block that writes the dev-mode flag and the HTTP log level together in one preferences
 * update.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import okhttp3.logging.HttpLoggingInterceptor

internal class SetDevModeEdit(private val devMode: Boolean, private val httpLogLevel: HttpLoggingInterceptor.Level) :
    suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        preferences[DevicePreferenceDataSource.Key.DEV_MODE] = devMode
        // The level is stored by its enum name, for example BODY as "BODY", so reading it back
        // needs a lookup by name.
        preferences[DevicePreferenceDataSource.Key.HTTP_LOG_LEVEL] = httpLogLevel.name
    }

}
