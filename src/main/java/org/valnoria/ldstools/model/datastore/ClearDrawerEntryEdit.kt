/*
 * Removes the stored drawer entry from a preferences edit, so later reads find no value under that
 * key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.DRAWER_ENTRY

internal class ClearDrawerEntryEdit() {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences.remove(DRAWER_ENTRY)
    }
}
