/*
 * Removes the DRAWER_ENTRY key from the given mutable preferences, so later reads find no stored
 * drawer entry.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DRAWER_ENTRY

internal fun UserPreferenceDataSource.applyClearDrawerEntry(preferences: MutablePreferences) {
    preferences.remove(DRAWER_ENTRY)
}
