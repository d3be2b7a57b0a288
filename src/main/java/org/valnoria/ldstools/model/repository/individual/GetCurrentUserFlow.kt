/*
 * Streams the current user's individual record from the member database into the given collector.
 */
package org.valnoria.ldstools.model.repository.individual

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.model.datastore.SelfId

internal suspend fun IndividualRepository.getCurrentUserFlow(
    flowCollector: FlowCollector<Any?>,
    currentUser: SelfId
) {
    val (individualUuid, unitNumber) = currentUser
    // A null unit number becomes 0, so the lookup still runs.
    val flow = memberDatabaseWrapper.getDatabase().individualDao()
        .findByIndividualUuidSortUnitNumberFlow(individualUuid, unitNumber ?: 0)
    flowCollector.emitAll(flow)
}
