/*
 * Streams the stored church unit for a unit number into a caller's collector.
 */
package org.valnoria.ldstools.model.repository.organization

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.database.member.entities.churchunit.ChurchUnit

internal suspend fun OrganizationRepository.emitCurrentOrgUnit(unitNumber: Long, flow: FlowCollector<ChurchUnit?>) {
    // Suspends here, relaying each DAO value, until that flow ends or collection is cancelled.
    flow.emitAll(
        unitNumber.let { unitNumber ->
            memberDatabaseWrapper.database.churchUnitDao().findByUnitNumberFlow(unitNumber)
        }
    )
}
