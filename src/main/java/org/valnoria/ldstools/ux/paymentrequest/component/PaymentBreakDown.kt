/*
 * Shows a payment's breakdown as a list of category and amount rows, driven by a state holder that
 * supplies CategorizedAmount items through a flow and receives every click through callbacks.
 * PaymentBreakDown collects that flow and draws one CategoryAndAmount per item, binding each row's
 * id into the state's callbacks so the caller decides what a click does. The text fields only
 * display values: typing is discarded and taps are routed through clickableTextField to those
 * callbacks. Only the last row carries the add-category button. A preview renders three sample
 * rows in US dollars.
 */
package org.valnoria.ldstools.ux.paymentrequest.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.ArrowDropDown
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableStateFlow
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.domain.finance.expense.CategorizedAmount
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.compose.text.clickableTextField
import org.valnoria.ldstools.ui.compose3.TextHeader
import org.valnoria.ldstools.ui.compose3.text.DayNightTextField
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun PaymentBreakDown(
    compat: CurrencyCompat?,
    state: PaymentBreakDownState,
    modifier: Modifier = Modifier
) {

    // Collection follows the composition's lifecycle, so every new list emitted by the flow
    // recomposes the rows below.
    val categorizedAmounts by state.categorizedAmountsFlow.collectAsStateWithLifecycle()

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextHeader(
            text = stringResource(R.string.budget_categories_and_amounts),
            modifier = Modifier.fillMaxWidth()
        )
        // The add button goes only on the item at index size - 1; with three items, only index 2
        // shows it. An empty list draws just the header, so no add button appears at all.
        categorizedAmounts.forEachIndexed { index, amount ->
            CategoryAndAmount(
                compat = compat,
                amount = amount,
                showAddCategory = index == categorizedAmounts.size - 1,
                onCategoryClicked = { state.onCategoryClicked(amount.id) },
                onAmountClicked = { state.onAmountClicked(amount.id) },
                onAddCategoryClicked = state.onAddCategoryClicked,
                onRemoveCategoryClicked = { state.onRemoveCategoryClicked.invoke(amount.id) },
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}

/**
 * Draws one item: the category field with a remove button, then the amount field, an optional
 * error line, the optional add button and a divider. The callbacks arrive already bound to the
 * item's id, so this function never handles ids.
 */
@Composable
private fun CategoryAndAmount(
    compat: CurrencyCompat?,
    amount: CategorizedAmount,
    showAddCategory: Boolean,
    onCategoryClicked: () -> Unit,
    onAmountClicked: () -> Unit,
    onAddCategoryClicked: () -> Unit,
    onRemoveCategoryClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .padding(top = 20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null category name is shown as an empty field rather than skipping the field.
            val categoryName = amount.categoryName() ?: ""
            // The value-change handler is empty, so the field always mirrors categoryName;
            // choosing a category happens only through onCategoryClicked.
            DayNightTextField(
                value = categoryName,
                onValueChange = { },
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(start = 16.dp, top = 4.dp, bottom = 4.dp)
                    .clickableTextField { onCategoryClicked() },
                singleLine = true,
                label = { Text(text = stringResource(R.string.category)) },
                trailingIcon = {
                    Icon(
                        imageVector = Icons.Rounded.ArrowDropDown,
                        contentDescription = null
                    )
                }
            )
            // Centred vertically against the taller text field; removal is left entirely to the
            // caller's callback.
            IconButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                onClick = onRemoveCategoryClicked
            ) {
                Icon(
                    modifier = Modifier.size(24.dp),
                    imageVector = Icons.Rounded.Close,
                    contentDescription = null
                )
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Without a CurrencyCompat the amount is left blank instead of being formatted without
            // a currency.
            val amountText = compat?.let { amount.amount.format(it) } ?: ""
            // The amount is right-aligned through the copied text style, while the label keeps its
            // own alignment.
            DayNightTextField(
                value = amountText,
                onValueChange = { },
                modifier = Modifier
                    .weight(weight = 1f)
                    .padding(start = 16.dp, end = 16.dp, top = 4.dp, bottom = 4.dp)
                    .clickableTextField { onAmountClicked() },
                singleLine = true,
                textStyle = LocalTextStyle.current.copy(textAlign = TextAlign.End),
                label = { Text(text = stringResource(R.string.amount)) }
            )
            // Reserves trailing space across from the remove button in the row above, so the
            // amount field does not stretch under it.
            Spacer(modifier = Modifier.width(32.dp))
        }

        // Copied into a local val so the null check below smart-casts it for stringResource.
        val error = amount.error
        if (error != null) {
            // errorArgs is nullable: a null list becomes an empty array, so stringResource(error)
            // runs with no format arguments; a list of two values is spread as two arguments.
            val errorText = stringResource(error, *amount.errorArgs?.toTypedArray().orEmpty())
            Text(
                text = errorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 32.dp, end = 64.dp),
                color = MaterialTheme.colorScheme.error,
                style = AppTheme.typography.bodySmall,
            )
        }

        // Aligned to the end of the column, below the amount field.
        if (showAddCategory) {
            TextButton(
                onClick = onAddCategoryClicked,
                modifier = Modifier
                    .align(Alignment.End)
                    .padding(vertical = 4.dp)
            ) {
                Icon(
                    imageVector = Icons.Rounded.Add,
                    contentDescription = null
                )
                Text(
                    text = stringResource(R.string.textbutton_lbl_addCategory),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = AppTheme.typography.labelMedium,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }

        // Drawn after every item, the last one included, with 20dp above it to match the top
        // padding of the next row.
        Divider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp)
                .padding(top = 20.dp)
        )
    }
}

/**
 * Builds three sample rows; the third has a null second argument, an empty name and a zero amount,
 * showing how an unfilled row looks.
 */
@PreviewAllDevices
@Composable
fun PaymentBreakDownPreview() {
    val categorizedAmounts = listOf(
        CategorizedAmount(
            "id",
            "id",
            { "Category 1" },
            FinanceAmount(1200L),
            false,
            null,
            null,
            null
        ),
        CategorizedAmount(
            "id",
            "id",
            { "Tax" },
            FinanceAmount(21L),
            false,
            null,
            null,
            null
        ),
        CategorizedAmount(
            "id",
            null,
            { "" },
            FinanceAmount(0L),
            false,
            null,
            null,
            null
        )
    )
    // Surface sits inside AppTheme so the preview gets the theme's background and content colours.
    AppTheme {
        Surface {
            // The state uses a MutableStateFlow that never changes and no-op callbacks, so the
            // preview is static and clicks do nothing.
            PaymentBreakDown(
                compat = CurrencyCompat("USD"),
                state = PaymentBreakDownState(
                    categorizedAmountsFlow =  MutableStateFlow(categorizedAmounts),
                    onAddCategoryClicked = { },
                    onCategoryClicked = { },
                    onAmountClicked = { },
                    onRemoveCategoryClicked = { },
                    ),
                modifier = Modifier.sizeWidthForLarge()
            )
        }
    }
}
