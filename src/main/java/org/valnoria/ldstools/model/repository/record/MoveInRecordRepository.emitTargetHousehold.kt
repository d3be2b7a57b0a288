/*
 * Streams a move-in record's target household, with its members, into an outer flow collector.
 */
package org.valnoria.ldstools.model.repository.record

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import org.valnoria.ldstools.database.recordmemberinfo.entities.movein.MoveInRecord

private suspend fun MoveInRecordRepository.emitTargetHousehold(
    collector: FlowCollector<Any?>,
    moveInRecord: MoveInRecord?
) {
    val targetHouseholdUuid = moveInRecord?.targetHouseholdUuid
    (targetHouseholdUuid
        ?.let { householdRepository.getDisplayHouseholdWithMembersFlow(it) }
        ?: flowOf(null))
        .also { collector.emitAll(it) }
}
