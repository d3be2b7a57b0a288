/*
 * Turns a pair of possibly null member info and a photos flag into a stream of ministering data
 * for that member, merged from two ministering repository flows.
 */
package org.valnoria.ldstools.model.repository.missionary

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import org.valnoria.ldstools.database.member.covenantpath.record.MemberInfo
import org.valnoria.ldstools.model.data.covenantpath.CovenantPathMinistering

internal suspend fun FlowCollector<CovenantPathMinistering>.ministeringFlatMapTransform(
    pair: Pair<MemberInfo?, Boolean>,
    repository: CovenantPathRepository,
) {
    val (memberInfo, photosEnabled) = pair
    // As a FlowCollector extension, this forwards every value of the chosen flow to the caller; a
    // null memberInfo picks an empty flow, so nothing is emitted.
    emitAll(
        memberInfo?.let {
            // combine waits until both flows have emitted, then emits again on each change of
            // either, pairing the latest values with this call's fixed photos flag.
            combine(
                repository.ministeringRepository.getAssignmentForIndividualFlow(
                    unitNumber = it.unitNumber,
                    individualUuid = it.individualUuid
                ),
                repository.ministeringRepository.getAssignedMinistersFlow(
                    unitNumber = it.unitNumber,
                    individualUuid = it.individualUuid
                )
            ) { assignments, assignedMinisters ->
                CovenantPathMinistering(
                    assignment = assignments,
                    ministers = assignedMinisters,
                    photosEnabled = photosEnabled
                )
            }
        } ?: emptyFlow()
    )
}
