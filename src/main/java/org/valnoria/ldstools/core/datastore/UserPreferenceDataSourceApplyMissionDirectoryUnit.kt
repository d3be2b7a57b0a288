/*
 * Selects a mission directory unit by setting the type to MISSION and storing the id under
 * DIRECTORY_MISSION_ID, the same writes applyDirectoryMissionId makes.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DIRECTORY_MISSION_ID
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DIRECTORY_UNIT_TYPE

internal fun UserPreferenceDataSource.applyMissionDirectoryUnit(preferences: MutablePreferences, unitId: String) {
    preferences.set(DIRECTORY_UNIT_TYPE, "MISSION")
    preferences[DIRECTORY_MISSION_ID] = unitId
}
