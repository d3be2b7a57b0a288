/*
 * Edit block for a preferences update that clears the stored proxy username.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

internal class ResetDevSettingsEdit : suspend (MutablePreferences) -> Unit {
    override suspend fun invoke(preferences: MutablePreferences) {
        // Only this one key is removed, and all other entries stay unchanged.
        preferences.remove(DevicePreferenceDataSource.Key.PROXY_USERNAME)
    }
}
