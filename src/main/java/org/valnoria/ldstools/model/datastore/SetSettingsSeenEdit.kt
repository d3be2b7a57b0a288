/*
 * Writes whether settings have been seen as a boolean into a preferences edit, overwriting any
 * earlier value.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.SETTINGS_SEEN

internal class SetSettingsSeenEdit(private val seen: Boolean) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[SETTINGS_SEEN] = seen
    }
}
