/*
 * Relays the repository's help-needed flow for one couple name into the receiver collector,
 * unchanged.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class HelpNeededFlowCollector(
    private val useCase: CovenantPathProfileDetailsUseCase,
) {

    /**
     * emitAll suspends the caller until the source flow completes or collection is cancelled.
     */
    suspend fun FlowCollector<Any?>.collectFor(coupleName: String) {
        emitAll(useCase.covenantPathRepository.getHelpNeededFlow(coupleName))
    }
}
