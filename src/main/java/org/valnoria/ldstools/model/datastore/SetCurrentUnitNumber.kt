/*
 * Sets the current unit number and marks the directory type ECCLESIASTICAL, the counterpart of
 * setDirectoryMissionId, which marks it MISSION.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key

internal suspend fun MutablePreferences.setCurrentUnitNumber(unitNumber: Long) {
    this[Key.DIRECTORY_UNIT_TYPE] = "ECCLESIASTICAL"
    this[Key.CURRENT_UNIT_NUMBER] = unitNumber
}
