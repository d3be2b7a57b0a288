/*
 * Lets the user enter an expense amount one digit at a time, using on-screen keys or a hardware
 * keyboard, and shows it formatted in the given currency. The first overload owns the amount state
 * and hands it to the stateless overload. It shifts the value left by one digit on each digit key
 * and drops the last digit on delete. The stateless overload sends both touch keys and hardware
 * key events to the same callbacks. The preview repeats the digit logic with local state.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail.component

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.compose3.text.Keypad
import org.valnoria.ldstools.ui.compose3.text.keyEventHandler
import org.valnoria.ldstools.ui.theme.AppTheme

@Composable
fun ExpenseKeypad(
    initialAmount: Long,
    currency: CurrencyCompat,
    save: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Keyed on initialAmount, so a new initial value resets the typed amount; otherwise it
    // survives configuration changes.
    var amount by rememberSaveable(initialAmount) { mutableStateOf(initialAmount) }

    ExpenseKeypad(
        amount = amount,
        currency = currency,
        onDigitClick = {
            val newAmount = (amount * 10L) + it
            // ignore digits that would overflow the amount
            if (newAmount > amount) {
                amount = newAmount
            }
        },
        onEnterClick = { save(amount) },
        onDeleteClick = {
            amount /= 10L
        },
        modifier = modifier,
    )
}

@Composable
fun ExpenseKeypad(
    amount: Long,
    currency: CurrencyCompat,
    onDigitClick: (Int) -> Unit,
    onEnterClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val focusRequester = remember { FocusRequester() }

    // The requester is placed before focusable so it targets this focusable node, letting
    // keyEventHandler receive hardware digit, delete and enter keys.
    Column(
        modifier = modifier
            .focusRequester(focusRequester)
            .focusable()
            .padding(top = 8.dp)
            .keyEventHandler(
                onDigitClick = onDigitClick,
                onDeleteClick = onDeleteClick,
                onEnterClick = onEnterClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Shown on one line and aligned to the end, so new digits appear on the right.
        Text(
            text = currency.format(amount),
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            textAlign = TextAlign.End,
            maxLines = 1,
            style = AppTheme.typography.headlineMedium,
        )

        Keypad(
            onDigitClick = onDigitClick,
            modifier = Modifier.fillMaxWidth(),
            onEnterClick = onEnterClick,
            onDeleteClick = onDeleteClick,
        )
    }

    // Runs after composition, once the requester is attached to the Column; requesting focus
    // during composition would fail.
    LaunchedEffect(focusRequester) {
        focusRequester.requestFocus()
    }
}

@PreviewAllDevices
@Composable
fun ExpenseKeypadPreview() {
    val currency = CurrencyCompat("USD")

    // Plain remember is enough here because the preview needs no saved state.
    var amount by remember { mutableStateOf(10000L) }

    AppTheme {
        Surface(
            modifier = Modifier.sizeWidthForLarge(),
        ) {
            ExpenseKeypad(
                amount = amount,
                currency = currency,
                onDigitClick = {
                    val newAmount = (amount * 10L) + it
                    if (newAmount > amount) {
                        amount = newAmount
                    }
                },
                onEnterClick = {},
                onDeleteClick = {
                    amount /= 10L
                },
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}
