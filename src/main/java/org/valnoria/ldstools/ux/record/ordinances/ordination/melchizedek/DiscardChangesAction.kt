/*
 * A back or close handler. It shows a discard-changes confirmation built by the use case when
 * there are unsaved changes. Otherwise it navigates up at once. The dialog gets
 * ClearDialogFromDiscard as onClear, along with the edited flow and navUp.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.OrdinanceType
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class DiscardChangesAction(
    private val changedFlow: MutableStateFlow<Boolean>,
    private val type: OrdinanceType?,
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val useCase: SubmitMelchizedekRecommendationUseCase,
    private val unitNumber: Long,
    private val individualUuid: String,
    private val editedFlow: MutableStateFlow<Boolean>,
    private val navUp: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Both conditions must hold, because the use case needs a non-null type. For example,
        // changedFlow true with type null skips the dialog and goes straight to navUp.
        if (changedFlow.value && type != null) {
            dialogFlow.value =
                useCase.getDiscardChangesDialog(
                    type = type,
                    unitNumber = unitNumber,
                    individualUuid = individualUuid,
                    editedFlow = editedFlow,
                    onClear = ClearDialogFromDiscard(dialogFlow),
                    navUp = navUp,
                )
        } else {
            navUp()
        }
    }
}
