/*
 * Drives the screen for one receipt of an expense. It reads the expense and receipt ids from saved
 * state and observes the expense details and the receipt from the repository. It combines the two
 * into the app-bar menu items and bottom-bar buttons that the UI renders. Each action starts a
 * repository write, awaits it in viewModelScope, then pops the back stack through the delegated
 * navigation.
 */
package org.valnoria.ldstools.ux.finance.expenses.receipt

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.valroro.membertools.shared.sync.data.ExpenseStatus
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.receipt.ReceiptStatus
import org.valnoria.ldstools.database.finance.entities.expense.ExpenseReceipt
import org.valnoria.ldstools.domain.finance.expense.ExpenseDetails
import org.valnoria.ldstools.model.repository.finance.ExpenseRepository
import org.valnoria.ldstools.ui.model.appbar.AppBarMenuItem
import org.valnoria.ldstools.ui.nav.ViewModelNav
import org.valnoria.ldstools.ui.nav.ViewModelNavImpl
import org.valnoria.mobile.delegate.requireSavedState
import org.valnoria.mobile.ext.stateInDefault

@HiltViewModel
class ViewExpenseReceiptViewModel @Inject constructor(
    private val expenseRepository: ExpenseRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel(), ViewModelNav by ViewModelNavImpl() {

    /**
     * Both ids are read from saved state, and every repository call below uses this pair.
     */
    private val expenseId: String by savedStateHandle.requireSavedState("expenseId")
    private val receiptId: String by savedStateHandle.requireSavedState("receiptId")

    /**
     * This flow is not turned into a StateFlow here, so each of the two combines below collects it
     * separately.
     */
    private val expenseDetails = expenseRepository.getExpenseDetailsFlow(expenseId)

    /**
     * Holds null until the repository emits. While it is null, both action lists stay empty.
     */
    val receiptFlow: StateFlow<ExpenseReceipt?> =
        expenseRepository.getReceiptFlow(expenseId, receiptId).stateInDefault(viewModelScope, null)

    /**
     * The list is empty whenever details or receipt are missing, or the receipt is a payment
     * request summary.
     */
    val menuActionItemsFlow: StateFlow<List<AppBarMenuItem>> =
        combine(expenseDetails, receiptFlow) { expenseDetails, receipt ->
            if (expenseDetails == null || receipt == null || receipt.paymentRequestSummary) {
                listOf()
            } else if ( // only allow delete from submitted or for new receipts
                listOf(null, ExpenseStatus.SUBMITTED).contains(expenseDetails.status) || receipt.isNewReceipt()
            ) {
                listOf(
                    AppBarMenuItem.Icon(
                        imageVector = Icons.Filled.Delete,
                        text = { stringResource(R.string.delete) },
                        action = { deleteReceipt() },
                    ),
                )
            } else {
                listOf()
            }
        }.stateInDefault(viewModelScope, listOf())

    val bottomBarButtonsFlow: StateFlow<List<BottomBarButton>> =
        combine(expenseDetails, receiptFlow) { expenseDetails, receipt ->
            when {
                // Reject and Accept are offered for every status except APPROVED and
                // PENDING_PRINT, including a null status.
                expenseDetails == null || receipt == null || receipt.paymentRequestSummary -> emptyList()
                // hide if approved or pending print
                expenseDetails.status == ExpenseStatus.APPROVED || expenseDetails.status == ExpenseStatus.PENDING_PRINT -> emptyList()
                else -> listOf(
                    BottomBarButton(
                        imageVector = Icons.Outlined.Cancel,
                        textId = R.string.reject,
                        onClick = { updateReceiptStatusAndPop(ReceiptStatus.REJECTED) },
                    ),
                    BottomBarButton(
                        imageVector = Icons.Outlined.CheckCircle,
                        textId = R.string.approve,
                        onClick = { updateReceiptStatusAndPop(ReceiptStatus.ACCEPTED) },
                    ),
                )
            }
        }.stateInDefault(viewModelScope, emptyList())

    private fun deleteReceipt() {
        // The deferred is obtained before launching, so the delete is requested at call time. The
        // coroutine only waits for it, and popBackStack runs only if await returns normally.
        val deferred = expenseRepository.deleteReceiptAsync(expenseId, receiptId)
        viewModelScope.launch {
            deferred.await()
            popBackStack()
        }
    }

    private fun updateReceiptStatusAndPop(status: ReceiptStatus) {
        // This uses the same pattern as deleteReceipt. The buttons pass only REJECTED or ACCEPTED
        // here.
        val deferred = expenseRepository.updateReceiptStatusAsync(expenseId, receiptId, status)
        viewModelScope.launch {
            deferred.await()
            popBackStack()
        }
    }

    /**
     * textId is a string resource id resolved by the UI, whereas the menu item resolves its text
     * in a composable lambda.
     */
    data class BottomBarButton(
        val imageVector: ImageVector,
        val textId: Int,
        val onClick: () -> Unit,
    )
}
