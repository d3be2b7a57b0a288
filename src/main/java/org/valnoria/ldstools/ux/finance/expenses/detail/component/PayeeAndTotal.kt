/*
 * Renders an expense's payee row and its total from the flows and callbacks held in a
 * PayeeAndTotalState. PayeeAndTotal collects the state's flows and draws nothing while no payee is
 * set. Otherwise it shows the plain Payee row for a payee with a participant id, or LinkPayee for
 * one without. LinkPayee wraps that same row with a warning and two action buttons. Taps on the
 * row go to onPayeeClicked and the two buttons go to their own callbacks, all read from the one
 * shared state object.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.image.PersonPhoto
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CashAccount
import org.valnoria.ldstools.ui.icons.filled.Checkbook
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun PayeeAndTotal(
    currency: CurrencyCompat?,
    state: PayeeAndTotalState,
    modifier: Modifier = Modifier,
) {
    val payeeEditable by state.payeeEditableFlow.collectAsStateWithLifecycle()
    // Returning here emits nothing, not even the divider, while the payee is null, and the payment
    // type and total flows below are not collected until a payee exists.
    val payee = state.payeeFlow.collectAsStateWithLifecycle().value ?: return
    val paymentType by state.paymentTypeFlow.collectAsStateWithLifecycle()
    val total by state.totalFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
    ) {
        // A payee without a participant id is not linked to a member yet
        if (payee.participantId.isBlank()) {
            // LinkPayee draws the same Payee row first, so an unlinked payee still shows its name,
            // photo and payment icon above the warning.
            LinkPayee(
                enabled = payeeEditable,
                state = state,
                payee = payee,
                paymentType = paymentType,
                modifier = Modifier.fillMaxWidth(),
            )
        } else {
            Payee(
                enabled = payeeEditable,
                state = state,
                payee = payee,
                paymentType = paymentType,
                modifier = Modifier.fillMaxWidth(),
            )
        }

        // The total line appears only when both a total and a currency are present. If format
        // returns null, an empty but still padded text row is drawn. The 72.dp start inset places
        // the amount to the right of the 40.dp photo slot.
        total?.let { amount ->
            currency?.let { compat ->
                Text(
                    text = amount.format(compat).orEmpty(),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 72.dp, end = 16.dp, bottom = 16.dp),
                    fontWeight = FontWeight.Bold,
                )
            }
        }

        // The divider is inset 8.dp on each side and closes the component whenever a payee is
        // shown.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
        )
    }
}

/**
 * The opt-in is needed only for FlowRow, which is marked experimental.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun LinkPayee(
    enabled: Boolean,
    state: PayeeAndTotalState,
    payee: ExpenseParticipant,
    paymentType: PaymentType?,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
    ) {
        // The caller's modifier is applied to the Column, so the inner row gets a fresh full-width
        // modifier rather than a second copy of it.
        Payee(enabled, state, payee, paymentType, modifier = Modifier.fillMaxWidth())

        // Providing the alert colour as LocalContentColor makes it the default colour of the Text
        // inside, without setting the colour on the Text itself.
        CompositionLocalProvider(
            LocalContentColor provides AppTheme.colors.alert
        ) {
            Text(
                text = stringResource(R.string.payee_not_linked_warning),
                modifier = Modifier.padding(horizontal = 16.dp),
            )
        }

        // FlowRow keeps both buttons right-aligned and moves the second one onto a new line when
        // the width cannot fit both.
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.End,
            verticalArrangement = Arrangement.Top,
        ) {

            // The button callbacks are not tied to the enabled flag, so linking and adding stay
            // available even when editing the payee is turned off.
            TextButton(
                onClick = state.onLinkPayeeClicked,
                content = { Text(stringResource(R.string.link_member)) },
            )

            TextButton(
                onClick = state.onAddNewPayeeClicked,
                content = { Text(stringResource(R.string.add_new_member)) },
            )
        }
    }
}

@Composable
private fun Payee(
    enabled: Boolean,
    state: PayeeAndTotalState,
    payee: ExpenseParticipant,
    paymentType: PaymentType?,
    modifier: Modifier = Modifier,
) {
    // The row is clickable only while enabled is true. The subtitle line is left out when subtitle
    // is null, and the trailing icon is left out when no payment type is set.
    ListItem(
        headlineContent = { Text(text = payee.name) },
        modifier = modifier.clickable(enabled = enabled, onClick = state.onPayeeClicked),
        supportingContent = payee.subtitle?.let { { Text(text = it) } },
        leadingContent = {
            PersonPhoto(
                payee.photoRef,
                null,
                modifier = Modifier.size(40.dp),
            )
        },
        trailingContent = paymentType?.let { type ->
            {
                // Cash and check use the app's own icon set, while card and EFT use the Material
                // icons.
                val imageVector = when (type) {
                    PaymentType.CASH -> AppIcons.Filled.CashAccount
                    PaymentType.CHECK -> AppIcons.Filled.Checkbook
                    PaymentType.CARD -> Icons.Filled.Payment
                    PaymentType.EFT -> Icons.Filled.AccountBalance
                    else -> Icons.Filled.WarningAmber
                }
                Icon(
                    imageVector = imageVector,
                    contentDescription = stringResource(type.contentDescription()),
                )
            }
        }
    )
}

/**
 * Maps each payment type to the string resource used as the icon's content description. The card
 * string comes from the R class of another module, and because there is no else branch, each
 * PaymentType value needs its own case here.
 */
private fun PaymentType.contentDescription() =
    when (this) {
        PaymentType.CASH -> R.string.cash
        PaymentType.CHECK -> R.string.check
        PaymentType.CARD -> org.valnoria.ldstools.core.finance.data.R.string.card
        PaymentType.EFT -> R.string.electronic_funds_transfer
    }

@PreviewAllDevices
@Composable
fun PreviewPayeeAndTotal() {
    val usd = CurrencyCompat("USD")
    val jpy = CurrencyCompat("JPY")
    val ils = CurrencyCompat("ILS")

    // The first payee has a blank participant id and so renders through LinkPayee, while the
    // second one's non-blank id gives the plain Payee row.
    val previewOldPayeeFlow = MutableStateFlow(
        ExpenseParticipant("", 0L, "James Earl Jones", "Elder's Quorum President", null, true)
    )
    val previewNewPayeeFlow = MutableStateFlow(
        ExpenseParticipant("abcd", 0L, "James Earl Jones", "Elder's Quorum President", null, true)
    )
    // The same amount of 9999 is paired with three different currencies, so the preview shows how
    // format renders one value under each of them.
    val previewUsdTotalFlow = MutableStateFlow(FinanceAmount(9999))
    val previewJpyTotalFlow = MutableStateFlow(FinanceAmount(9999))
    val previewIlsTotalFlow = MutableStateFlow(FinanceAmount(9999))

    // The four states cover each pairing of linked and unlinked payee with editable and
    // non-editable, each with a different payment type.
    val previewState1 = PayeeAndTotalState(
        payeeEditableFlow = MutableStateFlow(true),
        payeeFlow = previewOldPayeeFlow,
        totalFlow = previewUsdTotalFlow,
        paymentTypeFlow = MutableStateFlow(PaymentType.CASH),
        onPayeeClicked = {},
        onLinkPayeeClicked = {},
        onAddNewPayeeClicked = {},
    )
    val previewState2 = PayeeAndTotalState(
        payeeEditableFlow = MutableStateFlow(false),
        payeeFlow = previewOldPayeeFlow,
        totalFlow = previewJpyTotalFlow,
        paymentTypeFlow = MutableStateFlow(PaymentType.EFT),
        onPayeeClicked = {},
        onLinkPayeeClicked = {},
        onAddNewPayeeClicked = {},
    )
    val previewState3 = PayeeAndTotalState(
        payeeEditableFlow = MutableStateFlow(true),
        payeeFlow = previewNewPayeeFlow,
        totalFlow = previewIlsTotalFlow,
        paymentTypeFlow = MutableStateFlow(PaymentType.CHECK),
        onPayeeClicked = {},
        onLinkPayeeClicked = {},
        onAddNewPayeeClicked = {},
    )
    // With a null total, a null payment type and, below, a null currency, this case shows neither
    // the total line nor the trailing icon.
    val previewState4 = PayeeAndTotalState(
        payeeEditableFlow = MutableStateFlow(false),
        payeeFlow = previewNewPayeeFlow,
        totalFlow = MutableStateFlow(null),
        paymentTypeFlow = MutableStateFlow(null),
        onPayeeClicked = {},
        onLinkPayeeClicked = {},
        onAddNewPayeeClicked = {},
    )

    // All four variants are stacked in one column under the app theme, so they can be compared on
    // each previewed device.
    AppTheme {
        Surface {
            Column {
                PayeeAndTotal(usd, previewState1)
                PayeeAndTotal(jpy, previewState2)
                PayeeAndTotal(ils, previewState3)
                PayeeAndTotal(null, previewState4)
            }
        }
    }
}
