/*
 * Renders the detail section of an expense as one vertical column of fields, each reading a
 * StateFlow from ExpenseDetailsState and sending edits back through that state's callbacks.
 * ExpenseDetails sets the order of the sections and passes one enabled flag to every section that
 * holds an input. Each private section collects its own flows with lifecycle awareness. Several
 * sections hide themselves on a null or false value, or when there is at most one account. The
 * PaymentType extensions supply the icon and the fallback reference text used by the payment
 * section, and the preview shows an enabled and a disabled state.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalance
import androidx.compose.material.icons.filled.Error
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Payment
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.valroro.membertools.shared.sync.data.PaymentType
import org.valnoria.ldstools.R
import org.valnoria.ldstools.database.finance.entities.account.FinanceAccount
import org.valnoria.ldstools.database.finance.entities.payment.PaymentMethod
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.compose3.text.DropDownMenu
import org.valnoria.ldstools.ui.ext.nullIfBlank
import org.valnoria.ldstools.ui.icons.AppIcons
import org.valnoria.ldstools.ui.icons.filled.CashAccount
import org.valnoria.ldstools.ui.icons.filled.Checkbook
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * The order of the children here is the order on screen. Approvers and NeedsToBePrinted take no
 * enabled flag because they show no input; every other section is disabled together through it.
 */
@Composable
fun ExpenseDetails(
    enabled: Boolean,
    state: ExpenseDetailsState,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Approvers takes the full width without the 16dp padding that the text and dropdown
        // sections get.
        Approvers(
            approversFlow = state.approversFlow,
            modifier = Modifier.fillMaxWidth(),
        )
        NeedsToBePrinted(
            needsToBePrintedFlow = state.needsToBePrintedFlow,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
        RejectionReason(
            rejectionReasonFlow = state.rejectionReasonFlow,
            enabled = enabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // The same modifier reaches both the dropdown and the reference field inside this section,
        // so both get the same width and padding.
        PaymentTypeComposable(
            paymentMethodsFlow = state.paymentTypeState.paymentTypesFlow,
            selectedPaymentMethodFlow = state.paymentTypeState.selectedPaymentTypeFlow,
            expenseDistributionFlow = state.paymentTypeState.expenseDistributionFlow,
            onPaymentMethodSelected = state.paymentTypeState.onPaymentTypeSelected,
            enabled = enabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            referenceNumberFlow = state.paymentTypeState.referenceNumberFlow,
            onReferenceNumberChanged = state.paymentTypeState.onReferenceNumberChanged,
        )
        // AdvancePayment also gets no padding here.
        AdvancePayment(
            advancedPaymentFlow = state.advancedPaymentFlow,
            onAdvancedPaymentToggled = state.onAdvancedPaymentToggled,
            onDescriptionClicked = state.onAdvancedPaymentDescriptionClicked,
            enabled = enabled,
            modifier = Modifier
                .fillMaxWidth(),
        )
        Purpose(
            purposeFlow = state.purposeFlow,
            onPurposeChanged = state.onPurposeChanged,
            enabled = enabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
        Account(
            accountsFlow = state.accountState.accountsFlow,
            selectedAccountFlow = state.accountState.selectedAccountFlow,
            onAccountSelected = state.accountState.onAccountSelected,
            enabled = enabled,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
        )
        // The divider is inset 8dp on each side and sits 8dp below the last field, closing the
        // section.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 8.dp),
        )
    }
}

@Composable
private fun Approvers(
    approversFlow: StateFlow<List<ExpenseParticipant>>,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // An empty list composes no items, so the column adds nothing visible.
        val approvers = approversFlow.collectAsStateWithLifecycle().value
        approvers.forEach { approver ->
            ParticipantItem(approver, Modifier.fillMaxWidth())
        }
    }
}

@Composable
private fun NeedsToBePrinted(
    needsToBePrintedFlow: StateFlow<Boolean>,
    modifier: Modifier = Modifier,
) {
    // The row is composed only while the flow holds true; false renders nothing at all.
    if (needsToBePrintedFlow.collectAsStateWithLifecycle().value) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // Icon tints with LocalContentColor by default, and Text falls back to it when neither
            // its color nor its style sets one. Providing the alert color here therefore colors
            // both the icon and the message.
            CompositionLocalProvider(LocalContentColor provides AppTheme.colors.alert) {
                Icon(
                    imageVector = Icons.Filled.Error,
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = 12.dp)
                        .align(Alignment.CenterVertically),
                )
                Text(stringResource(R.string.print_check_reference), style = AppTheme.typography.bodyMedium)
            }
        }
    }
}

@Composable
private fun RejectionReason(
    rejectionReasonFlow: StateFlow<String?>,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // When the reason is null, the early return skips the field entirely. In the preview, state2
    // passes null, so its block shows no rejection field.
    val rejectionReason = rejectionReasonFlow.collectAsStateWithLifecycle().value ?: return
    DayNightTextField(
        modifier = modifier,
        value = rejectionReason,
        // Read only, so edits are ignored
        onValueChange = {},
        readOnly = true,
        enabled = enabled,
        label = { Text(stringResource(R.string.rejection_reason)) },
    )
}

@Composable
private fun PaymentTypeComposable(
    paymentMethodsFlow: StateFlow<List<PaymentMethod>>,
    selectedPaymentMethodFlow: StateFlow<PaymentMethod?>,
    expenseDistributionFlow: StateFlow<Boolean?>,
    onPaymentMethodSelected: (PaymentMethod) -> Unit,
    enabled: Boolean,
    referenceNumberFlow: StateFlow<String?>,
    onReferenceNumberChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    val paymentMethods = paymentMethodsFlow.collectAsStateWithLifecycle().value
    val selectedPaymentMethod = selectedPaymentMethodFlow.collectAsStateWithLifecycle().value
    val isDistributed = expenseDistributionFlow.collectAsStateWithLifecycle().value
    // A true distribution flag replaces whatever method is selected with the distribution label. A
    // null flag counts as not distributed. With no selection, the menu shows an empty string.
    val textValue = when {
        isDistributed == true -> stringResource(R.string.expense_distribution)
        else -> selectedPaymentMethod?.name ?: ""
    }
    // The menu is locked while the distribution label is shown, even when enabled is true. With no
    // selected method, the leading icon slot stays empty.
    DropDownMenu(
        options = paymentMethods,
        onOptionSelected = onPaymentMethodSelected,
        selected = textValue,
        toText = { it.name },
        label = { Text(stringResource(R.string.payment_type)) },
        modifier = modifier,
        enabled = enabled && isDistributed != true,
        leadingIcon = { selectedPaymentMethod?.type?.Icon() },
    )
    // The reference field appears only after a payment method is chosen, because its fallback text
    // depends on the method's type and editability.
    if (selectedPaymentMethod != null) {
        // A null or blank reference is replaced before display. An editable method gets an empty
        // string so the user can type. A non-editable method gets the type's hint, so a CHECK
        // method with no number shows the "assigned when printed" text.
        val referenceNumber =
            referenceNumberFlow.collectAsStateWithLifecycle().value?.nullIfBlank()
                ?: if (selectedPaymentMethod.referenceNumberEditable) "" else stringResource(
                    selectedPaymentMethod.type.referenceNumberAssigned()
                )
        // The field accepts input only when the section is enabled and the method allows editing.
        // For a non-editable method, the text shown is the hint, not a stored number.
        DayNightTextField(
            modifier = modifier,
            value = referenceNumber,
            onValueChange = onReferenceNumberChanged,
            enabled = enabled && selectedPaymentMethod.referenceNumberEditable,
            label = { Text(stringResource(R.string.reference_number)) },
        )
    }
}

@Composable
private fun AdvancePayment(
    advancedPaymentFlow: StateFlow<Boolean?>,
    onAdvancedPaymentToggled: () -> Unit,
    onDescriptionClicked: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // A null value hides the whole advance payment row, using the same early return as
    // RejectionReason.
    val isAdvancedPayment = advancedPaymentFlow.collectAsStateWithLifecycle().value ?: return

    // The toggleable on the row handles taps for the whole item, and the new value it reports is
    // dropped. The owner of the state must flip the flag inside onAdvancedPaymentToggled for the
    // switch to change.
    ListItem(
        headlineContent = {
            Text(
                stringResource(R.string.advance_payment),
                // Dimmed like a disabled control when not enabled
                modifier = Modifier.alpha(alpha = if (enabled) 1f else 0.38f)
            )
        },
        modifier = modifier
            .toggleable(
                value = isAdvancedPayment,
                onValueChange = { onAdvancedPaymentToggled() },
                enabled = enabled,
            ),
        leadingContent = {
            Icon(
                imageVector = Icons.Filled.Info,
                contentDescription = stringResource(R.string.advance_payment_description),
                modifier = Modifier.clickable(onClick = onDescriptionClicked),
                tint = MaterialTheme.colorScheme.primary,
            )
        },
        trailingContent = {
            Switch(
                checked = isAdvancedPayment,
                onCheckedChange = null,
                enabled = enabled,
            )
        },
    )
}

@Composable
private fun Purpose(
    purposeFlow: StateFlow<String>,
    onPurposeChanged: (String) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // Purpose is always shown, because its flow is a non-null String; an empty string simply shows
    // an empty field.
    DayNightTextField(
        modifier = modifier,
        value = purposeFlow.collectAsStateWithLifecycle().value,
        onValueChange = onPurposeChanged,
        enabled = enabled,
        label = { Text(stringResource(R.string.purpose)) },
    )
}

@Composable
private fun Account(
    accountsFlow: StateFlow<List<FinanceAccount>>,
    selectedAccountFlow: StateFlow<FinanceAccount?>,
    onAccountSelected: (FinanceAccount) -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    val accountItems = accountsFlow.collectAsStateWithLifecycle().value

    // The account picker appears only when there are at least two accounts. With zero or one
    // account nothing is rendered, and the selected account flow is never collected.
    if (accountItems.size > 1) {
        val selectedAccount = selectedAccountFlow.collectAsStateWithLifecycle().value
        // With no selected account, the menu shows empty text instead of a name.
        val selectedAccountName = selectedAccount?.name ?: ""
        DropDownMenu(
            options = accountItems,
            onOptionSelected = onAccountSelected,
            selected = selectedAccountName,
            toText = { it.name },
            label = { Text(stringResource(R.string.account)) },
            modifier = modifier,
            enabled = enabled,
        )
    }
}

/**
 * This extension picks an image for each payment type, and the else branch gives any other
 * PaymentType value a warning icon. The icon is decorative, so it has no content description.
 */
@Composable
fun PaymentType.Icon(modifier: Modifier = Modifier) {
    val imageVector = when (this) {
        PaymentType.CARD -> Icons.Filled.Payment
        PaymentType.CASH -> AppIcons.Filled.CashAccount
        PaymentType.CHECK -> AppIcons.Filled.Checkbook
        PaymentType.EFT -> Icons.Filled.AccountBalance
        else -> Icons.Filled.WarningAmber
    }
    Icon(
        imageVector = imageVector,
        contentDescription = null,
        modifier = modifier
    )
}

/**
 * This returns a string resource id, not text; callers resolve it with stringResource. CHECK maps
 * to the "assigned when printed" message and the other three map to "assigned when submitted". As
 * a when expression with no else, it compiles only while these branches cover every PaymentType
 * value.
 */
fun PaymentType.referenceNumberAssigned(): Int =
    when (this) {
        PaymentType.CASH -> R.string.reference_number_assigned_when_submitted
        PaymentType.CARD -> R.string.reference_number_assigned_when_submitted
        PaymentType.CHECK -> R.string.reference_number_assigned_when_printed
        PaymentType.EFT -> R.string.reference_number_assigned_when_submitted
    }

@PreviewAllDevices
@Composable
fun PreviewExpenseDetails() {
    // Both preview states share this approver list, so each block shows the same two participants.
    val participants = MutableStateFlow(
        listOf(
            ExpenseParticipant("", 0L, "Palpatine, Sheeve", "Approved Apr 1, 2022", null, false),
            ExpenseParticipant("", 0L, "Windu, Mace", "Submitted Mar 28, 2022", null, false),
        )
    )
    // There are two accounts, so the Account dropdown appears in both preview blocks.
    val account1 = FinanceAccount(0L, 1L, "3034-01 \u20aa", "ILS", null, true, 20, false, 0)
    val account2 = FinanceAccount(1L, 1L, "3034-01 $", "USD", null, false, 20, true, 0)
    val paymentMethod1 = PaymentMethod(1L, 1L, 1L, PaymentType.CASH, "Spice", false, 30)
    val paymentMethod2 = PaymentMethod(2L, 1L, 1L, PaymentType.EFT, "Republic Credits", true, 30)
    val accounts = listOf(
        account1,
        account2,
    )
    val paymentMethods = listOf(
        paymentMethod1,
        paymentMethod2,
    )
    // One AccountState is shared by both states, so both blocks show account1 as selected.
    val accountState = AccountState(
        accountsFlow = MutableStateFlow(accounts),
        selectedAccountFlow = MutableStateFlow(account1),
        onAccountSelected = {},
    )
    // state1 exercises the visible rejection reason. It selects the EFT method with a null
    // reference, so the reference field falls back to its editable or assigned text.
    val state1 = ExpenseDetailsState(
        approversFlow = participants,
        needsToBePrintedFlow = MutableStateFlow(true),
        rejectionReasonFlow = MutableStateFlow("Different purpose"),
        advancedPaymentFlow = MutableStateFlow(true),
        purposeFlow = MutableStateFlow("Jedi Holocron"),
        paymentTypeState = PaymentTypeState(
            paymentTypesFlow = MutableStateFlow(paymentMethods),
            selectedPaymentTypeFlow = MutableStateFlow(paymentMethod2),
            expenseDistributionFlow = MutableStateFlow(false),
            onPaymentTypeSelected = {},
            referenceNumberFlow = MutableStateFlow(null),
            onReferenceNumberChanged = {},
        ),
        accountState = accountState,
        onAdvancedPaymentToggled = {},
        onAdvancedPaymentDescriptionClicked = {},
        onPurposeChanged = {},
    )

    // state2 hides the rejection reason with null and selects the CASH method with a real
    // reference number, so that number is shown as is.
    val state2 = ExpenseDetailsState(
        approversFlow = participants,
        needsToBePrintedFlow = MutableStateFlow(true),
        rejectionReasonFlow = MutableStateFlow(null),
        advancedPaymentFlow = MutableStateFlow(true),
        purposeFlow = MutableStateFlow("Jedi Holocron"),
        paymentTypeState = PaymentTypeState(
            paymentTypesFlow = MutableStateFlow(paymentMethods),
            selectedPaymentTypeFlow = MutableStateFlow(paymentMethod1),
            expenseDistributionFlow = MutableStateFlow(false),
            onPaymentTypeSelected = {},
            referenceNumberFlow = MutableStateFlow("123456789012"),
            onReferenceNumberChanged = {},
        ),
        accountState = accountState,
        onAdvancedPaymentToggled = {},
        onAdvancedPaymentDescriptionClicked = {},
        onPurposeChanged = {},
    )

    AppTheme {
        Surface {
            Column {
                // The first block renders with every input enabled.
                ExpenseDetails(enabled = true, state = state1)
                // The second block renders disabled, which dims the advance payment label to 0.38
                // alpha and locks every field.
                ExpenseDetails(enabled = false, state = state2)
            }
        }
    }
}
