/*
 * Maps each Preferences snapshot to the current DirectoryUnit. The source gives the unit type, and
 * the id is the unit number for ecclesiastical units or the mission id for missions.
 */
package org.valnoria.ldstools.model.datastore

import kotlinx.coroutines.flow.FlowCollector
import androidx.datastore.preferences.core.Preferences

class CurrentDirectoryUnitCollector<T>(private val collector: FlowCollector<DirectoryUnit>, private val source: UserPreferenceDataSource): FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The cast fails with ClassCastException if a non-Preferences value arrives; T is not
        // constrained to Preferences.
        val preferences = value as Preferences
        val directoryUnitType = source.getDirectoryUnitType(preferences)
        // The when has no else branch, so every DirectoryUnitType value must be listed here.
        val directoryUnitId = when (directoryUnitType) {
            // The unit number is turned into a string so both kinds share one id type.
            DirectoryUnitType.ECCLESIASTICAL -> source.getDirectoryUnitNumber(preferences).toString()
            DirectoryUnitType.MISSION -> source.getDirectoryMissionId(preferences)
        }
        // For example, ECCLESIASTICAL with unit number 12345 gives DirectoryUnit("12345",
        // ECCLESIASTICAL); a new object is built for every snapshot.
        val directoryUnit = DirectoryUnit(directoryUnitId, directoryUnitType)
        collector.emit(directoryUnit)
    }
}
