/*
 * Turns one record photo into a stream that emits again whenever the record's priesthood office,
 * callings, help needed or spoken-with-member flag changes. The three repository flows are looked
 * up by the same record id. The spoken-with-member state is shared with whoever owns the mutable
 * flow, so writes to it show up here.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.ux.covenantpath.detail.DisplayCovenantPathRecordPhoto

private class CovenantPathDataTransform(
    private val useCase: CovenantPathDetailsUseCase,
    private val recordId: String,
    private val spokenWithMemberFlow: MutableStateFlow<Boolean>,
) {
    suspend operator fun FlowCollector<Any?>.invoke(it: DisplayCovenantPathRecordPhoto) {
        // combine emits nothing until every source has emitted once; as a StateFlow, the
        // spoken-with-member flag always has a value, so it never holds this back. Each set of
        // latest values goes to the lambda built from this photo.
        emitAll(
            combine(
                useCase.covenantPathRepository.getPriesthoodOfficeFlow(recordId = recordId),
                useCase.covenantPathRepository.getCallingsFlow(recordId = recordId),
                useCase.covenantPathRepository.getHelpNeededFlow(recordId = recordId),
                spokenWithMemberFlow,
                CovenantPathDataFlowLambda(it),
            )
        )
    }
}
