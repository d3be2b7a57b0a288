/*
 * Draws an expense split into categorized amounts as a vertical list of rows. Each row has a
 * category, an optional recipient, an amount and an optional error. ExpenseBreakdown reads the
 * list from the flow in ExpenseBreakDownState and draws one CategoryAndAmount per entry, wiring
 * the state's callbacks to that entry's id. The text fields ignore typing, because onValueChange
 * does nothing, and serve only as click targets, so new values can reach the screen only through
 * the flow. The enabled flag switches between edit mode, with delete, add and recipient picking,
 * and a read-only view.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LocalTextStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.CategorizedAmount
import org.valnoria.ldstools.domain.finance.expense.ExpenseParticipant
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.text.clickableTextField
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun ExpenseBreakdown(
    enabled: Boolean,
    currency: CurrencyCompat?,
    state: ExpenseBreakDownState,
    modifier: Modifier = Modifier,
) {

    // Collection follows the lifecycle, and reading the delegated value subscribes this
    // composable, so each new list emitted by the flow redraws the rows.
    val categorizedAmounts by state.categorizedAmountsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The callbacks capture the entry's id, not its index, so reordering the list still
        // reports the right entry. An empty list draws nothing, not even the add-category button,
        // since that button only hangs off the last row.
        categorizedAmounts.forEachIndexed { index, categorizedAmount ->

            CategoryAndAmount(
                enabled = enabled,
                currency = currency,
                categorizedAmount = categorizedAmount,
                onCategoryClicked = { state.onCategoryClicked(categorizedAmount.id) },
                onAmountClicked = { state.onAmountClicked(categorizedAmount.id) },
                showAddCategory = enabled && index == categorizedAmounts.lastIndex,
                onAddCategoryClicked = state.onAddCategoryClicked,
                onRemoveCategoryClicked = { state.onRemoveCategoryClicked(categorizedAmount.id) },
                onRecipientClicked = { state.onRecipientClicked(categorizedAmount.id) },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/**
 * Lays out one entry top to bottom: a category row, an optional recipient row, an amount row, an
 * optional error, an optional add button and a divider.
 */
@Composable
private fun CategoryAndAmount(
    enabled: Boolean,
    currency: CurrencyCompat?,
    categorizedAmount: CategorizedAmount,
    showAddCategory: Boolean,
    onCategoryClicked: () -> Unit,
    onAmountClicked: () -> Unit,
    onAddCategoryClicked: () -> Unit,
    onRemoveCategoryClicked: () -> Unit,
    onRecipientClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.padding(top = 20.dp)) {
        Row(Modifier.fillMaxWidth()) {
            // A null category name shows an empty field, letting the placeholder prompt for a
            // choice. The end padding drops to 0 in edit mode because the delete button then fills
            // that side of the row.
            DayNightTextField(
                value = categorizedAmount.categoryName() ?: "",
                onValueChange = {},
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 4.dp, end = if (enabled) 0.dp else 16.dp, bottom = 4.dp)
                    .clickableTextField(enabled = enabled, onClick = onCategoryClicked),
                enabled = enabled,
                singleLine = true,
                label = { Text(stringResource(R.string.expense_category)) },
                placeholder = { Text(stringResource(R.string.expense_select_category)) },
            )

            // The delete icon has no content description, so screen readers announce only the
            // button.
            if (enabled) {
                IconButton(
                    onClick = onRemoveCategoryClicked,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    content = { Icon(Icons.Default.Delete, contentDescription = null) },
                )
            }
        }

        val recipient = categorizedAmount.recipient
        // The recipient row needs recipientNeeded to be true and then either edit mode or an
        // existing recipient. In read-only mode an entry with no recipient gets no empty prompt.
        // Plain `and` evaluates both sides, which is harmless here because neither has side
        // effects.
        if (categorizedAmount.recipientNeeded and (enabled || recipient != null)) {
            CategoryAmountRecipient(
                recipient,
                onRecipientClicked,
                enabled,
            )
        }

        Row(Modifier.fillMaxWidth()) {
            // The amount is formatted only once a currency is known. A null currency leaves the
            // field blank rather than showing an unformatted number.
            DayNightTextField(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
                    .clickableTextField(enabled, onClick = onAmountClicked),
                value = currency?.let { categorizedAmount.amount.format(it) } ?: "",
                onValueChange = {},
                enabled = enabled,
                singleLine = true,
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
                label = { Text(stringResource(R.string.expense_amount)) },
            )
            // In edit mode this reserves 32dp at the end, the same as the spacer in the recipient
            // row.
            if (enabled) Spacer(Modifier.width(32.dp))
        }

        // The error is a string resource id with optional format arguments, and null arguments
        // spread as an empty array. For example, the preview's tax entry passes listOf(20), so 20
        // is the single argument for expense_tax_exceeds_percent. The end inset widens from 32dp
        // to 64dp in edit mode.
        categorizedAmount.error?.let { error ->
            val errorEndPadding = if (enabled) 64.dp else 32.dp
            Text(
                text = stringResource(error, *categorizedAmount.errorArgs?.toTypedArray() ?: emptyArray()),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = errorEndPadding),
                style = AppTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.error,
            )
        }

        // The caller already folds enabled into showAddCategory, so the repeated check only guards
        // other callers.
        if (enabled and showAddCategory) {
            TextButton(
                onClick = onAddCategoryClicked,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(vertical = 4.dp),
                content = { Text(stringResource(R.string.expense_add_category)) },
            )
        }

        // The divider is inset 8dp on both sides and sits 20dp below the row's content.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 20.dp),
        )
    }
}

/**
 * Draws either the chosen participant or a prompt to pick one, with both routed to the same click
 * callback.
 */
@Composable
private fun CategoryAmountRecipient(
    participant: ExpenseParticipant?,
    onRecipientClicked: () -> Unit,
    enabled: Boolean,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
    ) {
        // An existing participant is clickable only in edit mode, so a read-only screen still
        // shows who receives the money.
        if (participant != null) {
            ParticipantItem(
                participant = participant,
                modifier = Modifier
                    .weight(1f)
                    .clickable(enabled = enabled, onClick = onRecipientClicked),
                enabled = enabled,
            )
        } else {
            // This prompt is clickable without an enabled check. It can only be reached in edit
            // mode, though, because the caller's condition with a null recipient requires enabled.
            ListItem(
                headlineContent = { Text(stringResource(R.string.expense_select_recipient)) },
                modifier = Modifier
                    .weight(1f)
                    .clickable(onClick = onRecipientClicked),
                leadingContent = { Icon(Icons.Default.Person, contentDescription = null) },
            )
        }
        // The spacer keeps the recipient row's end aligned with the amount row in edit mode.
        if (enabled) {
            Spacer(Modifier.width(32.dp))
        }
    }
}

@PreviewAllDevices
@Composable
fun PreviewExpenseBreakdown() {
    val currency = CurrencyCompat("ILS")
    // The three entries cover each recipient case: the first needs a recipient but has none, the
    // second shows a participant, and the third needs none and carries an error. The ids are
    // deliberately out of order because the display follows list position, not id.
    val state = ExpenseBreakDownState(
        categorizedAmountsFlow = MutableStateFlow(listOf(
            CategorizedAmount(
                "1",
                null,
                { "Supplies" },
                FinanceAmount(12345L),
                true,
                null,
                null,
                null,
            ),
            CategorizedAmount(
                "3",
                null,
                { "Activities" },
                FinanceAmount(67890L),
                true,
                ExpenseParticipant("", 0L, "Skywalker, Luke", "001-2222-333A", null, false),
                null,
                null,
            ),
            CategorizedAmount(
                "2",
                null,
                { "Tax" },
                FinanceAmount(121L),
                false,
                null,
                R.string.expense_tax_exceeds_percent,
                listOf(20),
            ),
        )),
        onCategoryClicked = {},
        onAmountClicked = {},
        onAddCategoryClicked = {},
        onRemoveCategoryClicked = {},
        onRecipientClicked = {},
    )
    // The theme supplies AppTheme.typography, which the error text reads, and the Surface gives
    // the preview a themed background.
    AppTheme {
        Surface {
            ExpenseBreakdown(
                enabled = true,
                currency = currency,
                state = state,
            )
        }
    }
}
