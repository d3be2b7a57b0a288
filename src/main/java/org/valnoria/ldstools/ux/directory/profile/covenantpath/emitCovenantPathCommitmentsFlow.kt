/*
 * Forwards the household's covenant path commitments into the collector unchanged, always querying
 * with the NEW_MEMBER path type. It suspends until the repository flow completes.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

/**
 * Because the receiver is FlowCollector<Any>, elements of any type can be emitted into it.
 */
internal suspend fun FlowCollector<Any>.emitCovenantPathCommitmentsFlow(useCase: CovenantPathProfileDetailsUseCase, householdId: String) {
    emitAll(
        useCase.covenantPathRepository.getCovenantPathCommitmentsFlow(
            householdId = householdId,
            covenantPathType = CovenantPathType.NEW_MEMBER,
        )
    )
}
