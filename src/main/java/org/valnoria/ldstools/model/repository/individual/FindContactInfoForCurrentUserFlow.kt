/*
 * Streams the current user's contact info from the member database into the given collector.
 */
package org.valnoria.ldstools.model.repository.individual

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

import org.valnoria.ldstools.model.datastore.SelfId

internal suspend fun IndividualRepository.findContactInfoForCurrentUserFlow(
    flowCollector: FlowCollector<Any?>,
    currentUser: SelfId
) {
    val (individualUuid, unitNumber) = currentUser
    // With no unit number no query runs, so the collector receives nothing and the call returns at
    // once.
    val flow = if (unitNumber == null) emptyFlow()
    else memberDatabaseWrapper.getDatabase().individualDao()
        .findContactInfoByIndividualUuidAndUnitNumberFlow(individualUuid, unitNumber)
    flowCollector.emitAll(flow)
}
