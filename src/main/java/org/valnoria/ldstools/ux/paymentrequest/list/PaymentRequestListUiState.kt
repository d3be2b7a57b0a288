/*
 * Holds what the list screen reads and calls: the paged rows, the refreshing flag, one-shot
 * snackbar string ids, and handlers for row taps, refresh and the add button.
 */
package org.valnoria.ldstools.ux.paymentrequest.list

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.common.coroutine.EventStateFlow

data class PaymentRequestListUiState(
    val paymentRequestsListFlow: Flow<PagingData<PaymentRequestsListViewModel.UiModel>>,
    val refreshingFlow: StateFlow<Boolean>,
    val snackBarFlow: EventStateFlow<Int>,
    val onPaymentRequestClick: (PaymentRequestsListViewModel.UiModel.Summary) -> Unit,
    val onRefresh: () -> Unit,
    val onFabClick: () -> Unit,
)
