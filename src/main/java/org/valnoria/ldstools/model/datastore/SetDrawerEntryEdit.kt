/*
 * Stores the given drawer entry's name as a string in a preferences edit, replacing any earlier
 * value under that key.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.DRAWER_ENTRY
import org.valnoria.ldstools.ux.drawer.DrawerEntry

internal class SetDrawerEntryEdit(private val drawerEntry: DrawerEntry) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[DRAWER_ENTRY] = drawerEntry.name
    }
}
