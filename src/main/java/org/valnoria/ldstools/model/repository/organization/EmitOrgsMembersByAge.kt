/*
 * Streams the member lists from getAllOrgsMembersOrderByAgeFlow for a unit and orgUuid into a
 * caller's collector, pairing each list with that unit.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit
import org.valnoria.ldstools.repo.member.individual.BirthdayIndividual

internal suspend fun OrganizationRepository.emitOrgsMembersByAge(
    orgUuid: String,
    flow: FlowCollector<Pair<ChurchUnit?, List<BirthdayIndividual>>>,
    currentUnit: ChurchUnit?
) {
    // With no unit, this emits one pair of null and an empty list and then returns, so the
    // collector still receives a value.
    flow.emitAll(
        if (currentUnit == null) flowOf(null to emptyList())
        else UnitMembersPairFlow(getAllOrgsMembersOrderByAgeFlow(currentUnit, orgUuid), currentUnit)
    )
}
