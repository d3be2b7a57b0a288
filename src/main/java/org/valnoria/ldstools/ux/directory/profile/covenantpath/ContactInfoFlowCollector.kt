/*
 * Relays the repository's contact-info flow for one couple name into the receiver collector,
 * unchanged.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

class ContactInfoFlowCollector(
    private val useCase: CovenantPathProfileDetailsUseCase,
) {

    suspend fun FlowCollector<Any?>.collectFor(coupleName: String) {
        // The type is fixed to NEW_MEMBER, so each call requests that path type whatever the
        // couple.
        emitAll(useCase.covenantPathRepository.getContactInfoFlow(coupleName, CovenantPathType.NEW_MEMBER))
    }
}
