/*
 * Relays the position DAO's Boolean flow about whether these individuals hold a calling in one
 * organization.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Boolean>.emitUserHasCallingInOrg(
    individualUuids: List<String?>,
    repository: OrganizationRepository,
    uuid: String,
) {
    // emitAll suspends until the DAO flow completes, so this call does too.
    repository.memberDatabaseWrapper.getDatabase().positionDao()
        .individualsHaveCallingInOrgFlow(individualUuids, uuid)
        .let { emitAll(it) }
}
