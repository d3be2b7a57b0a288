/*
 * Records which unit the directory shows by writing a type tag and one identifier into a
 * preferences edit.
 */
package org.valnoria.ldstools.model.datastore

import androidx.datastore.preferences.core.MutablePreferences
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.DIRECTORY_MISSION_ID
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.DIRECTORY_UNIT_NUMBER
import org.valnoria.ldstools.model.datastore.UserPreferenceDataSource.Key.DIRECTORY_UNIT_TYPE
import org.valnoria.ldstools.model.repository.churchunit.BackdropUnit

internal class SetDirectoryUnitEdit(private val unit: BackdropUnit) {

    suspend operator fun invoke(preferences: MutablePreferences) {
        // The type string tells readers which identifier key to use. An ecclesiastical unit writes
        // only the unit number and a mission writes only its id, so the other key keeps any value
        // it held before. Any other BackdropUnit subtype throws IllegalStateException.
        when (unit) {
            is BackdropUnit.Ecclesiastical -> {
                preferences[DIRECTORY_UNIT_TYPE] = "ECCLESIASTICAL"
                preferences[DIRECTORY_UNIT_NUMBER] = unit.unitNumber
            }
            is BackdropUnit.Mission -> {
                preferences[DIRECTORY_UNIT_TYPE] = "MISSION"
                preferences[DIRECTORY_MISSION_ID] = unit.id.value
            }
            else -> error("Invalid Unit Type: $unit")
        }
    }
}
