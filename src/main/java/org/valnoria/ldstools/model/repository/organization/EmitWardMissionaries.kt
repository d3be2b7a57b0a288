/*
 * Relays a flow of DisplayCallingIndividual lists for one unit from the individual DAO, matched
 * against the org types configured for ward missionaries.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.repo.member.individual.DisplayCallingIndividual

internal suspend fun FlowCollector<List<DisplayCallingIndividual>>.emitWardMissionaries(
    unitId: Long,
    repository: OrganizationRepository,
) {
    // The org type list is read from toolsConfig once, when the flow is built, not on each
    // emission.
    repository.memberDatabaseWrapper.getDatabase().individualDao()
        .findDisplayCallingByOrgTypeFlow(unitId, repository.toolsConfig.wardMissionaryOrgTypes)
        .let { emitAll(it) }
}
