/*
 * Switches the directory to mission mode by setting DIRECTORY_UNIT_TYPE to MISSION and storing the
 * given id under DIRECTORY_MISSION_ID, both in one preferences edit.
 */
package org.valnoria.ldstools.core.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DIRECTORY_MISSION_ID
import org.valnoria.ldstools.core.datastore.UserPreferenceDataSource.Key.DIRECTORY_UNIT_TYPE

internal fun UserPreferenceDataSource.applyDirectoryMissionId(preferences: MutablePreferences, id: String) {
    preferences.set(DIRECTORY_UNIT_TYPE, "MISSION")
    preferences.set(DIRECTORY_MISSION_ID, id)
}
