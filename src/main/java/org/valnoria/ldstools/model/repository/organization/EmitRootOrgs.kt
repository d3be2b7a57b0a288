/*
 * Relays the root organizations that the DAO lists for a unit number into a caller's collector,
 * suspending until that DAO flow ends.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.database.member.entities.organization.Organization

internal suspend fun OrganizationRepository.emitRootOrgs(flow: FlowCollector<List<Organization>>, currentUnitNumber: Long) {
    flow.emitAll(memberDatabaseWrapper.database.organizationDao().findAllRootOrgsByUnitNumberFlow(currentUnitNumber))
}
