/*
 * Splits a details and edit-permission pair and passes on to the collector whatever the use case's
 * detail flow emits for this record.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.database.member.covenantpath.record.CovenantPathEditInfo
import org.valnoria.ldstools.ux.covenantpath.detail.CovenantPathDetails

private class DetailFlowTransform(
    private val useCase: CovenantPathDetailsUseCase,
    private val recordId: String,
    private val isUser: Boolean?,
) {
    suspend operator fun FlowCollector<Any?>.invoke(it: Pair<CovenantPathDetails, CovenantPathEditInfo>) {
        val (details, canEdit) = it
        // emitAll suspends until getDetailFlow completes, forwarding each value; isUser may be
        // null and is passed through unchanged.
        emitAll(
            useCase.getDetailFlow(
                recordId = recordId,
                details = details,
                canEdit = canEdit,
                isUser = isUser,
            )
        )
    }
}
