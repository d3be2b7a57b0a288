/*
 * Relays the repository's priesthood-office flow for one couple name into the receiver collector,
 * unchanged.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class PriesthoodOfficeFlowCollector(
    private val useCase: CovenantPathProfileDetailsUseCase,
) {

    /**
     * Being a member extension, this is callable only where a collector instance is in scope, such
     * as with(collector).
     */
    suspend fun FlowCollector<Any?>.collectFor(coupleName: String) {
        val flow = useCase.covenantPathRepository.getPriesthoodOfficeFlow(coupleName)
        emitAll(flow)
    }
}
