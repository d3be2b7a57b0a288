package org.valnoria.ldstools.ux.paymentrequest

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.ui.finance.AlertMessage
import org.valnoria.ldstools.ui.finance.FinanceBottomBar
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ux.paymentrequest.component.Account
import org.valnoria.ldstools.ux.paymentrequest.component.AccountState
import org.valnoria.ldstools.ux.paymentrequest.component.PayeeAndPurpose
import org.valnoria.ldstools.ux.paymentrequest.component.PayeeAndPurposeState
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentBreakDown
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentBreakDownState
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentReceiptsState
import org.valnoria.ldstools.ux.paymentrequest.component.PaymentRequestReceipts
import org.valnoria.mobile.ui.compose.material3.dialog.DialogUiState

@Composable
private fun BottomBar(
    buttonsFlow: StateFlow<List<FinanceUiButton>>,
    totalFlow: StateFlow<FinanceAmount>,
    currencyFlow: StateFlow<CurrencyCompat>,
    alertFlow: StateFlow<PaymentRequestAlert?>,
    onButtonClicked: (FinanceUiButton) -> Unit,
) {
    // All four flows are collected even when the bar ends up hidden, so any change to buttons or
    // alert can make it appear without a separate trigger.
    val buttons by buttonsFlow.collectAsStateWithLifecycle()
    val alert by alertFlow.collectAsStateWithLifecycle()
    val total by totalFlow.collectAsStateWithLifecycle()
    val currency by currencyFlow.collectAsStateWithLifecycle()

    // With no buttons and no alert the bar is omitted entirely, so the total is not shown on its
    // own either.
    if (buttons.isNotEmpty() || alert != null) {
        FinanceBottomBar(
            buttons = buttons,
            onClick = onButtonClicked,
            modifier = Modifier.fillMaxWidth(),
            total = total,
            currency = currency,
        ) {
            // The content slot renders nothing when alert is null; the bar still shows when
            // buttons alone are present.
            alert
                ?.let { alert ->
                    AlertMessage(
                        message = stringResource(alert.message),
                        modifier = Modifier.fillMaxWidth(),
                        image = alert.image,
                    )
                }
        }
    }
}

@Composable
private fun PaymentRequest(
    currencyFlow: StateFlow<CurrencyCompat>,
    payeeAndPurposeState: PayeeAndPurposeState,
    accountState: AccountState,
    paymentBreakDownState: PaymentBreakDownState,
    receiptsState: PaymentReceiptsState,
    modifier: Modifier = Modifier,
) {
    // Currency is collected here and passed down, so the breakdown section takes a plain value
    // rather than a flow.
    val currency by currencyFlow.collectAsStateWithLifecycle()

    // The whole column scrolls as one, so the four sections are laid out top to bottom at full
    // width without their own scroll containers.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        // Who Section
        PayeeAndPurpose(
            payeeAndPurposeState = payeeAndPurposeState,
            modifier = Modifier.fillMaxWidth()
        )

        // Account Section
        Account(
            accountState = accountState,
            modifier = Modifier.fillMaxWidth()
        )

        // Breakdown Section
        PaymentBreakDown(
            currency = currency,
            paymentBreakDownState = paymentBreakDownState,
            modifier = Modifier.fillMaxWidth()
        )

        // Payment Request Receipts
        PaymentRequestReceipts(
            paymentReceiptsState = receiptsState,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Callers can replace the dialog lambda; by default each state draws its own DefaultDialogContent.
 */
@Composable
fun <T : DialogUiState<*>> HandleDialogUiState(
    dialogUiStateFlow: StateFlow<List<T>>,
    dialog: @Composable (dialogUiState: T) -> Unit = { it.DefaultDialogContent() },
) {
    // Only the first queued dialog is shown. When the flow drops it, the next entry appears on the
    // following recomposition, so dialogs display one at a time in list order.
    val dialogUiState = dialogUiStateFlow.collectAsStateWithLifecycle().value.firstOrNull()

    if (dialogUiState != null) {
        dialog(dialogUiState)
    }
}
