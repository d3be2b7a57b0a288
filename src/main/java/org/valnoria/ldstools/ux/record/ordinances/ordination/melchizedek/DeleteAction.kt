/*
 * Runs the use case's delete for one individual's ordinance of the given type, passing the error
 * flow and navigation callback through unchanged.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.OrdinanceType

internal class DeleteAction(
    private val useCase: SubmitMelchizedekRecommendationUseCase,
    private val unitNumber: Long,
    private val individualUuid: String,
    private val type: OrdinanceType?,
    private val hasErrorFlow: MutableStateFlow<Boolean>,
    private val navUp: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The elvis return on type leaves invoke before delete runs, so a null type deletes
        // nothing and calls nothing.
        useCase.delete(
            unitNumber = unitNumber,
            individualUuid = individualUuid,
            type = type ?: return,
            hasErrorFlow = hasErrorFlow,
            navUp = navUp,
        )
    }
}
