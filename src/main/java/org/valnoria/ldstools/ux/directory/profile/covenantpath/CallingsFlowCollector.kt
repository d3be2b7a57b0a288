/*
 * Relays every value of the repository's callings flow for one couple name into the receiver
 * collector, without filtering or mapping.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CallingsFlowCollector(
    private val useCase: CovenantPathProfileDetailsUseCase,
) {
    suspend fun FlowCollector<Any?>.collectFor(coupleName: String) {
        emitAll(useCase.covenantPathRepository.getCallingsFlow(coupleName))
    }
}
