/*
 * Picks the unit flow for a stored directory unit: a unit number wins and loads the ecclesiastical
 * unit, otherwise a mission era id loads the mission unit.
 */
package org.valnoria.ldstools.model.repository.churchunit

import kotlinx.coroutines.flow.flowOf

import org.valnoria.ldstools.model.datastore.DirectoryUnit

internal fun BackdropUnitRepository.currentDirectoryUnitFlatMap(directoryUnit: DirectoryUnit) = run {
    val unitNumber = directoryUnit.unitNumber
    val missionEraUuid = directoryUnit.missionEraUuid
    when {
        unitNumber != null -> getEcclesiasticalUnit(unitNumber)
        missionEraUuid != null -> getMissionUnit(missionEraUuid)
        else -> flowOf(null)
    }
}
