/*
 * Streams the church unit row for the current missionary unit number from the member database DAO.
 */
package org.valnoria.ldstools.model.repository.churchunit

internal fun BackdropUnitRepository.currentMissionaryUnitFlatMap(currentOrgUnit: Long) =
    memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(currentOrgUnit)
