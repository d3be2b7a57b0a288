/*
 * Relays the repository's covenant-path lessons flow for one couple name into the receiver
 * collector, value by value, unchanged.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class CovenantPathLessonsFlowCollector(
    private val useCase: CovenantPathProfileDetailsUseCase,
) {
    suspend fun FlowCollector<Any?>.collectFor(coupleName: String) {
        emitAll(useCase.covenantPathRepository.getCovenantPathLessonsFlow(coupleName))
    }
}
