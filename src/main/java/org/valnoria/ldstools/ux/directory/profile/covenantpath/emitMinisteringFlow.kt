/*
 * Forwards the household's ministering data into the collector unchanged, queried with the fixed
 * NEW_MEMBER path type. It suspends until the source flow ends.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import org.valnoria.ldstools.core.data.covenantpath.CovenantPathType

internal suspend fun FlowCollector<Any>.emitMinisteringFlow(useCase: CovenantPathProfileDetailsUseCase, householdId: String) {
    emitAll(
        useCase.covenantPathRepository.getMinisteringFlow(
            householdId = householdId,
            covenantPathType = CovenantPathType.NEW_MEMBER,
        )
    )
}
