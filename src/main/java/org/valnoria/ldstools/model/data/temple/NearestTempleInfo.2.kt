/*
 * Looks up stored temple detail by a location's numeric id, then pairs it with that location's
 * distance and the temple's current open status.
 */
package org.valnoria.ldstools.model.data.temple

import org.valroro.membertools.shared.sync.dto.DtoLocation
import org.valnoria.ldstools.database.temple.TempleDatabase
import org.valnoria.ldstools.model.data.temple.NearestTempleInfo

suspend fun TempleRepository.nearestTempleInfo(location: DtoLocation): NearestTempleInfo? {
    // A missing or non-numeric id returns null before any database query.
    val unitNumber = location.id?.toLongOrNull() ?: return null
    // No stored detail for that unit number also yields null.
    val templeDetail = (templeDatabaseWrapper.database as TempleDatabase).templeDetailDao().findByUnitNumber(unitNumber) ?: return null
    val distance = location.distance
    val templeOpenStatus = getTempleOpenStatus(templeDetail.unitNumber)
    return NearestTempleInfo(templeDetail = templeDetail, distance = distance, templeOpenStatus = templeOpenStatus)
}
