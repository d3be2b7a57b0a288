/*
 * Streams the current user's header info from the member database into the given collector.
 */
package org.valnoria.ldstools.model.repository.individual

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.model.datastore.SelfId

internal suspend fun IndividualRepository.findCurrentUserHeaderInfoFlow(
    flowCollector: FlowCollector<Any?>,
    currentUser: SelfId
) {
    val (individualUuid, unitNumber) = currentUser
    // A missing unit number is passed as 0, so the query still runs.
    val flow = memberDatabaseWrapper.getDatabase().individualDao()
        .findHeaderInfoByIndividualUuidFlow(individualUuid, unitNumber ?: 0)
    flowCollector.emitAll(flow)
}
