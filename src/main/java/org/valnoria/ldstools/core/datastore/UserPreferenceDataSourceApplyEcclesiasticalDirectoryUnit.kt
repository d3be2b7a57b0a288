/*
 * Selects an ecclesiastical directory unit by marking the type ECCLESIASTICAL and storing the
 * number under DIRECTORY_UNIT_NUMBER, a separate key from CURRENT_UNIT_NUMBER.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DIRECTORY_UNIT_NUMBER
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DIRECTORY_UNIT_TYPE

internal fun UserPreferenceDataSource.applyEcclesiasticalDirectoryUnit(preferences: MutablePreferences, unit: Long) {
    preferences.set(DIRECTORY_UNIT_TYPE, "ECCLESIASTICAL")
    preferences[DIRECTORY_UNIT_NUMBER] = unit
}
