/*
 * Carries what AddPayee needs from its view model: the search text, the paged directory rows, the
 * filter chips, and handlers for typing and for picking a person.
 */
package org.valnoria.ldstools.ux.paymentrequest.addpayee

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.ui.compose.chip.FilterChipState
import org.valnoria.ldstools.ux.paymentrequest.addpayee.AddPaymentRequestPayeeViewModel.UiModel

data class AddPayeeUiState(
    val searchTextFlow: StateFlow<String>,
    val directoryListFlow: Flow<PagingData<UiModel>>,
    val chipsFlow: StateFlow<List<FilterChipState>>,
    val onSearchTextChanged: (String) -> Unit,
    val onPayeeClick: (UiModel.Individual) -> Unit,
)
