/*
 * Writes the dev-mode flag and HTTP log level together, the level as its enum constant name (e.g.
 * BODY).
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import okhttp3.logging.HttpLoggingInterceptor

internal fun MutablePreferences.setDevMode(devMode: Boolean, httpLogLevel: HttpLoggingInterceptor.Level) {
    set(DevicePreferenceDataSource.Key.DEV_MODE, devMode)
    set(DevicePreferenceDataSource.Key.HTTP_LOG_LEVEL, httpLogLevel.name)
}
