package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.finance.AlertMessage
import org.valnoria.ldstools.ui.finance.FinanceBottomBar
import org.valnoria.ldstools.ui.finance.FinanceUiButton
import org.valnoria.ldstools.ui.theme.AppTheme
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBannerUiState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBreakDownState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseBreakdown
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseDetails
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseDetailsState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.ExpenseReceiptState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.PayeeAndTotal
import org.valnoria.ldstools.ux.finance.expenses.detail.component.PayeeAndTotalState
import org.valnoria.ldstools.ux.finance.expenses.detail.component.Receipts

/**
 * Emits nothing when there are no buttons and no alert, so the screen gets no empty bar.
 */
@Composable
internal fun BottomBar(
    buttonsFlow: StateFlow<List<FinanceUiButton>>,
    totalFlow: StateFlow<FinanceAmount>,
    alertFlow: StateFlow<ExpenseAlert?>,
    onButtonClicked: (FinanceUiButton) -> Unit,
) {
    val buttons by buttonsFlow.collectAsStateWithLifecycle()
    // Read through value rather than a "by" delegate so the local val can be smart-cast to
    // non-null below; a delegated property cannot be smart-cast.
    val alert = alertFlow.collectAsStateWithLifecycle().value
    val total by totalFlow.collectAsStateWithLifecycle()

    // Only shown when there is something to act on or an alert to display
    if (buttons.isNotEmpty() || alert != null) {
        FinanceBottomBar(
            buttons,
            onButtonClicked,
            Modifier.fillMaxWidth(),
            total,
            customDisplay = {
                if (alert != null) {
                    AlertMessage(
                        message = alert.message(),
                        modifier = Modifier.fillMaxWidth(),
                        image = alert.image,
                    )
                }
            },
        )
    }
}

@Composable
internal fun ExpenseScreen(
    editableFlow: StateFlow<Boolean>,
    currencyFlow: StateFlow<CurrencyCompat>,
    bannerFlow: StateFlow<ExpenseBannerUiState?>,
    payeeAndTotalState: PayeeAndTotalState,
    detailsState: ExpenseDetailsState,
    breakDownState: ExpenseBreakDownState,
    receiptState: ExpenseReceiptState,
    modifier: Modifier = Modifier,
) {
    // One editable flag drives both details and breakdown, so they switch between read-only and
    // editable together.
    val editable by editableFlow.collectAsStateWithLifecycle()
    // The same currency formats the total and the breakdown lines, keeping their amounts
    // consistent.
    val currency by currencyFlow.collectAsStateWithLifecycle()
    // The whole column scrolls as one, so receipts at the bottom stay reachable on short screens.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Banner(
            bannerFlow = bannerFlow,
            modifier = Modifier.fillMaxWidth(),
        )
        PayeeAndTotal(
            currency = currency,
            state = payeeAndTotalState,
            modifier = Modifier.fillMaxWidth(),
        )
        ExpenseDetails(
            editable = editable,
            state = detailsState,
            modifier = Modifier.fillMaxWidth(),
        )
        ExpenseBreakdown(
            editable = editable,
            currency = currency,
            state = breakDownState,
            modifier = Modifier.fillMaxWidth(),
        )
        Receipts(
            state = receiptState,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

@Composable
internal fun Banner(
    bannerFlow: StateFlow<ExpenseBannerUiState?>,
    modifier: Modifier = Modifier,
) {
    // Same as the alert above: a plain local val lets the null check smart-cast banner inside the
    // card.
    val banner = bannerFlow.collectAsStateWithLifecycle().value
    if (banner != null) {
        OutlinedCard(
            modifier = modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            colors = CardDefaults.outlinedCardColors(
                containerColor = AppTheme.colors.alertContainer,
                contentColor = AppTheme.colors.onAlertContainer
            )
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is optional and decorative, hence no content description; its end
                // padding applies only when it is shown.
                banner.icon?.let {
                    Icon(
                        it,
                        null,
                        Modifier.padding(end = 8.dp),
                    )
                }
                Text(banner.text())
            }
        }
    }
}

@PreviewAllDevices
@Composable
fun BannerPreview() {
    AppTheme {
    }
}
