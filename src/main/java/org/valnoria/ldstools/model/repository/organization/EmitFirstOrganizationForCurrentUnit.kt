/*
 * Relays the organization that the DAO query picks for a unit number and orgUuid into a caller's
 * collector.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.database.member.entities.organization.Organization

internal suspend fun OrganizationRepository.emitFirstOrganizationForCurrentUnit(
    orgUuid: String,
    flow: FlowCollector<Organization?>,
    currentUnitNumber: Long
) {
    // The DAO takes the unit number first, which is the reverse of this function's parameter
    // order.
    flow.emitAll(
        memberDatabaseWrapper.database.organizationDao().findFirstOrganizationByUnitForTypeOrderByUuidFlow(currentUnitNumber, orgUuid)
    )
}
