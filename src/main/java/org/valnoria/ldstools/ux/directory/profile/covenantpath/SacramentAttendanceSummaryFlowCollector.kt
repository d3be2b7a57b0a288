/*
 * Relays the repository's sacrament-attendance summary flow for one couple name into the receiver
 * collector, unchanged.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SacramentAttendanceSummaryFlowCollector(
    private val useCase: CovenantPathProfileDetailsUseCase,
) {

    /**
     * The receiver is typed Any?, so no type check constrains what the repository flow emits.
     */
    suspend fun FlowCollector<Any?>.collectFor(coupleName: String) {
        emitAll(useCase.covenantPathRepository.getSacramentAttendanceSummaryFlow(coupleName))
    }
}
