/*
 * Flips the stored caller ID flag within a preferences edit.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences

class ToggleCallerIdEdit(
    private val source: AppPreferenceDataSource,
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // An unset flag counts as true, so the first toggle stores false.
        preferences[AppPreferenceDataSource.Key.CALLER_ID_ENABLED] =
            !(preferences[AppPreferenceDataSource.Key.CALLER_ID_ENABLED] ?: true)
    }
}
