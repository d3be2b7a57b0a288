/*
 * Turns a discard-changes confirmation into a call to the use case's discardChanges, passing the
 * record's keys and the navigate-up callback.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.OrdinanceType

internal class DiscardChangesConfirmed(
    private val editedFlow: StateFlow<Boolean>,
    private val useCase: SubmitMelchizedekRecommendationUseCase,
    private val unitNumber: Long,
    private val individualUuid: String,
    private val type: OrdinanceType,
    private val navUp: () -> Unit,
) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        // Reads the edited flag when the user confirms, not when this object is built.
        val isEdited = editedFlow.value
        useCase.discardChanges(unitNumber, individualUuid, type, isEdited, navUp)
    }
}
