/*
 * Loads declaration stats for one input of years, unit and stat type, and forwards them into the
 * enclosing flow. It runs inside transformLatest, so a newer input cancels the earlier repository
 * collection.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.unit.UnitNumber
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.database.finance.tithingdeclaration.DeclarationStats
import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.tithing.declaration.TithingDeclarationRepository

internal suspend inline fun FlowCollector<List<DeclarationStats>>.emitDeclarationStatsForTriple(
    repository: TithingDeclarationRepository,
    triple: Triple<List<Int>, ChurchUnit?, TithingDeclarationStatType>,
) {
    val (years, unit, statType) = triple
    // Without a unit there is nothing to load, so nothing is emitted
    if (unit == null) emitAll(listOf<List<DeclarationStats>>().asFlow())
    else emitAll(repository.getDeclarationStatsForYearsFlow(unitNumber = UnitNumber(unit.unitNumber), years = years, type = statType))
}
