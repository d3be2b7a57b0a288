/*
 * Backs the screen that shows one receipt of a payment request and lets the user delete it. The
 * request and receipt ids come from the saved state and feed the receipt flow. Deletion runs in
 * steps: the delete menu item sends a confirmation dialog event, confirming removes the receipt,
 * and the screen pops off the back stack once removal finishes.
 */
package org.valnoria.ldstools.ux.paymentrequest.receipt

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.coroutine.EventsStateFlow
import org.valnoria.ldstools.core.common.coroutine.MutableEventsStateFlow
import org.valnoria.ldstools.model.repository.finance.PaymentRequestRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState
import org.valnoria.mobile.ui.compose.material3.dialog.MessageDialogUiState

@HiltViewModel
class ViewPaymentRequestReceiptViewModel @Inject constructor(
    private val paymentRequestRepository: PaymentRequestRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Both ids are read by key from the saved state, and the repository calls below use them.
     */
    private val requestId: String by savedStateHandle.requireSavedState("requestId")
    private val receiptId: String by savedStateHandle.requireSavedState("receiptId")

    private val _dialogEventStateFlow = MutableEventsStateFlow<DialogUiState<*>>()
    val dialogEventStateFlow: EventsStateFlow<DialogUiState<*>> = _dialogEventStateFlow

    /**
     * The menu is fixed: one delete icon wrapped in a read-only StateFlow. Its action asks for
     * confirmation instead of deleting straight away.
     */
    val menuActionItemsFlow: StateFlow<List<AppBarMenuItem>> = MutableStateFlow(
        listOf(
            AppBarMenuItem.Icon(
                imageVector = Icons.Filled.Delete,
                text = { stringResource(R.string.delete) },
                action = { confirmDelete() }
            )
        )
    ).asStateFlow()

    private fun confirmDelete() {
        // Every way out of the dialog (confirm, dismiss request and dismiss) calls popFirst, which
        // clears the queued dialog however it closes. On confirm the delete starts before the
        // dialog is popped.
        _dialogEventStateFlow.send(
            MessageDialogUiState(
                message = { stringResource(R.string.remove_receipt) },
                confirmText = { stringResource(R.string.remove) },
                dismissText = { stringResource(R.string.cancel) },
                onConfirm = {
                    deleteReceipt()
                    _dialogEventStateFlow.popFirst()
                },
                onDismissRequest = { _dialogEventStateFlow.popFirst() },
                onDismiss = { _dialogEventStateFlow.popFirst() },
            )
        )
    }

    private fun deleteReceipt() {
        // The removal is requested right away. The coroutine only awaits it, so popBackStack runs
        // after the repository has finished removing the receipt.
        val deferred = paymentRequestRepository.removeReceiptAsync(receiptId)
        viewModelScope.launch {
            deferred.await()
            popBackStack()
        }
    }

    /**
     * This flow holds null until the repository emits the receipt.
     */
    val receiptFlow = paymentRequestRepository.getReceiptFlow(requestId, receiptId)
        .stateInDefault(viewModelScope, null)
}
