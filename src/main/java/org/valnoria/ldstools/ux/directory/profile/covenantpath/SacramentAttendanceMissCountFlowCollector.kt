/*
 * Relays the repository's sacrament-attendance miss-count flow for one couple name into the
 * receiver collector, unchanged.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class SacramentAttendanceMissCountFlowCollector(
    private val useCase: CovenantPathProfileDetailsUseCase,
) {

    /**
     * Suspends until the source flow completes, so callers combining several collectors must not
     * await this first.
     */
    suspend fun FlowCollector<Any?>.collectFor(coupleName: String) {
        emitAll(useCase.covenantPathRepository.getSacramentAttendanceMissCountFlow(coupleName))
    }
}
