/*
 * Edit block that stores the proxy username or, when given null, removes it from preferences.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class SetProxyUsernameEdit(private val username: String?) : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Removing the entry instead of writing a value leaves the key absent, the same state
        // ResetDevSettingsEdit produces.
        if (username == null) {
            preferences.remove(DevicePreferenceDataSource.Key.PROXY_USERNAME)
        } else {
            preferences[DevicePreferenceDataSource.Key.PROXY_USERNAME] = username
        }
    }
}
