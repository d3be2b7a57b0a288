/*
 * Builds a live OrgStructure for one organization by combining its callings stream with its
 * child-organizations stream. A value appears once both streams have emitted and again whenever
 * either changes, and a null child list becomes an empty one.
 */
package org.valnoria.ldstools.domain.organization

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

import org.valnoria.ldstools.model.repository.organization.OrganizationRepository
import org.valnoria.ldstools.ux.organization.OrgStructure

class GetOrgStructureUseCase @Inject constructor(
    private val organizationRepository: OrganizationRepository,
) {
    operator fun invoke(orgUuid: String): Flow<OrgStructure> =
        combine(
            organizationRepository.findAllOrgCallingsByIdFlow(orgUuid),
            organizationRepository.findChildOrgsForUuidFlow(orgUuid),
        ) { callings, childOrgs ->
            OrgStructure(callings, childOrgs.orEmpty())
        }
}
