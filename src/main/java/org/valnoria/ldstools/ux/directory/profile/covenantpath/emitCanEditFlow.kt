/*
 * Feeds the repository's editable state for a head of household into the collector as plain
 * Booleans. Because emitAll collects until the source completes, the caller resumes only after
 * that flow ends.
 */
package org.valnoria.ldstools.ux.directory.profile.covenantpath

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest

internal suspend fun FlowCollector<Any>.emitCanEditFlow(useCase: CovenantPathProfileDetailsUseCase, headOfHouseholdIndividualId: String) {
    emitAll(
        useCase.covenantPathRepository.getEditableFlow(headOfHouseholdIndividualId).mapLatest {
            // Comparing with true maps both false and null to false, so only an explicit true is
            // emitted as true.
            it == true
        }
    )
}
