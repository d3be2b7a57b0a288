/*
 * Switches the directory to a mission by writing the MISSION type tag and the mission id;
 * DIRECTORY_UNIT_NUMBER is left as it was.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.setDirectoryMissionId(id: String) {
    this[Key.DIRECTORY_UNIT_TYPE] = "MISSION"
    this[Key.DIRECTORY_MISSION_ID] = id
}
