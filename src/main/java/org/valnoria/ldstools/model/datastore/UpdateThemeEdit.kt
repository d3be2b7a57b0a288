/*
 * Preference edit that records the selected app theme.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.repository.tools.Theme

internal class UpdateThemeEdit(
    private val theme: Theme
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        // Saved as the enum constant name, so renaming a Theme constant leaves earlier saved
        // values unmatched.
        preferences[DevicePreferenceDataSource.Key.SYSTEM_THEME] = theme.name
    }
}
