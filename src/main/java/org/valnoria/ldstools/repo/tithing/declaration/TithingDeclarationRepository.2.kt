package org.valnoria.ldstools.repo.tithing.declaration

import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoMemberDeclaration
import org.valroro.membertools.shared.service.dto.tithingdeclaration.DtoStatistics
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.finance.entities.tithingdeclaration.TithingDeclarationStatsEntity

/**
 * Builds a key unique per unit, year and household, for example unit 12345, year 2024, household
 * "abc" gives "12345-2024-abc"; a missing householdId yields null rather than a key.
 */
fun DtoMemberDeclaration.getHouseholdId(unitNumber: UnitNumber, year: Int) =
    householdId?.let { householdId -> "${unitNumber.value}-${year}-${householdId}" }

/**
 * Returns null when any of potential, full, part or non is missing, so partial statistics are
 * never stored; leaderDeclared may stay null.
 */
fun DtoStatistics.mapToStatsEntity(unitNumber: UnitNumber, year: Int, type: TithingDeclarationStatType): TithingDeclarationStatsEntity? {
    return TithingDeclarationStatsEntity(
        unitNumber = unitNumber,
        year = year,
        type = type,
        potential = potential ?: return null,
        full = full ?: return null,
        part = part ?: return null,
        non = non ?: return null,
        leaderDeclared = leaderDeclared,
    )
}
