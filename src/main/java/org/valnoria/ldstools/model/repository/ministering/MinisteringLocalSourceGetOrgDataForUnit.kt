/*
 * Chooses how ministering org data is loaded for a unit: stake units go to the stake loader, and
 * all other units go to the ward loader.
 */
package org.valnoria.ldstools.model.repository.ministering

import org.valnoria.ldstools.core.data.ministering.MinisteringType
import org.valnoria.ldstools.database.member.MemberDatabase
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.database.member.ministering.MinisteringOrgData

internal suspend fun MinisteringLocalSource.getOrgDataForUnit(
    unit: ChurchUnit,
    database: MemberDatabase,
    type: MinisteringType,
): MinisteringOrgData =
    if (unit.isStakeUnit) {
        getStakeMinisteringOrgData(database, type, unit)
    } else {
        // The ward loader is always given false as its last argument here.
        getWardMinisteringOrgData(database, type, unit, false)
    }
