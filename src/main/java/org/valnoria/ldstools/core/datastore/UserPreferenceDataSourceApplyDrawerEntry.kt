/*
 * Stores the drawer entry string under DRAWER_ENTRY, replacing any earlier value;
 * applyClearDrawerEntry removes it again.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DRAWER_ENTRY

internal fun UserPreferenceDataSource.applyDrawerEntry(preferences: MutablePreferences, drawerEntry: String) {
    preferences.set(DRAWER_ENTRY, drawerEntry)
}
