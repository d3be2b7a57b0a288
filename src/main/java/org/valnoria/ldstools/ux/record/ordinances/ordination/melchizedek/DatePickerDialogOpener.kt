/*
 * Publishes a date picker state into the shared dialog flow. The use case builds it from the date
 * flow, a DateFlowSetter writing back to that flow, and a ClearDialogFromDatePicker.
 */
package org.valnoria.ldstools.ux.record.ordinances.ordination.melchizedek

import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

internal class DatePickerDialogOpener(
    private val dialogFlow: MutableStateFlow<DialogUiState<*>?>,
    private val useCase: SubmitMelchizedekRecommendationUseCase,
    private val dateFlow: MutableStateFlow<LocalDate?>,
) : () -> Unit {
    override fun invoke() {
        dialogFlow.value = useCase.getDatePickerState(dateFlow, DateFlowSetter(dateFlow), ClearDialogFromDatePicker(dialogFlow))
    }
}
