/*
 * Publishes the use case's offline dialog into the shared dialog flow. It hands over the ordinance
 * type, unit number, individual, edited flow and navUp, plus a ClearDialogFromOffline that nulls
 * the dialog flow when called.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class OfflineDialogOpener(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val useCase: SubmitMelchizedekRecommendationUseCase,
    private val type: OrdinanceType?,
    private val unitNumber: Long,
    private val individualUuid: String,
    private val editedFlow: MutableStateFlow<Boolean>,
    private val navUp: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // The elvis return is inside the argument list, so a null type exits before
        // getOfflineDialog runs and the dialog flow keeps its previous value.
        dialogFlow.value =
            useCase.getOfflineDialog(
                type = type ?: return,
                unitNumber = unitNumber,
                individualUuid = individualUuid,
                editedFlow = editedFlow,
                onClear = ClearDialogFromOffline(dialogFlow),
                navUp = navUp,
            )
    }
}
