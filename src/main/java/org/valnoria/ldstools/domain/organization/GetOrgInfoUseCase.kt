/*
 * Turns an organization UUID into a live stream of OrgInfo summaries for the current unit. The
 * repository's organization stream drives a transformLatest. For each organization it emits, five
 * membership, calling and report-access streams are combined into one OrgInfo. When a newer
 * organization arrives, the previous combination is cancelled.
 */
package org.valnoria.ldstools.domain.organization

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

import org.valroro.membertools.shared.sync.data.FeatureType
import org.valnoria.ldstools.model.data.organization.OrgInfo
import org.valnoria.ldstools.model.repository.feature.FeatureRepository
import org.valnoria.ldstools.model.repository.organization.OrganizationRepository

class GetOrgInfoUseCase @Inject constructor(
    private val organizationRepository: OrganizationRepository,
    private val featureRepository: FeatureRepository,
) {
    operator fun invoke(orgUuid: String?): Flow<OrgInfo?> =
        if (orgUuid == null)
            /**
             * A null UUID yields a single null and completes without querying either repository.
             */
            flowOf(null)
        else
            organizationRepository.getFirstOrganizationForCurrentUnitByOrgUuidTypeFlow(orgUuid).transformLatest { org ->
                val flow =
                    if (org == null) {
                        // A missing organization emits nothing, so collectors keep the last
                        // OrgInfo they received instead of seeing null.
                        emptyFlow()
                    } else {
                        // Report features minus the two class/quorum attendance types; access to
                        // any remaining type counts as report access.
                        val featureTypes = FeatureType.reports - FeatureType.CLASS_QUORUM_ATTENDANCE - FeatureType.RECORD_CLASS_QUORUM_ATTENDANCE
                        // combine waits until all five streams have emitted once, then rebuilds
                        // OrgInfo on each change. showAllMembers needs members plus report access,
                        // a calling or an exception calling: members present with only an
                        // exception calling gives true, and no members gives false.
                        combine(
                            organizationRepository.orgHasClassMembersFlow(org.uuid),
                            organizationRepository.orgHasCallingsFlow(org.uuid),
                            featureRepository.getAccessByUnitFlow(featureTypes, org.unitNumber),
                            organizationRepository.userHasCallingInOrgFlow(org.uuid),
                            organizationRepository.userHasExceptionCallingInOrgFlow(org.uuid),
                        ) { memberCountGreaterThanZero, callingCountGreaterThanZero, access, userHasCalling, userHasExceptionCalling ->
                            OrgInfo(
                                unitNumber = org.unitNumber,
                                orgUuid = org.uuid,
                                orgType = org.type,
                                name = org.name,
                                hasClassMembers = memberCountGreaterThanZero,
                                hasCallings = callingCountGreaterThanZero,
                                hasReportsAccess = access.isNotEmpty(),
                                showAllMembers = memberCountGreaterThanZero && (access.isNotEmpty() || userHasCalling || userHasExceptionCalling),
                            )
                        }
                    }
                emitAll(flow)
            }
}
