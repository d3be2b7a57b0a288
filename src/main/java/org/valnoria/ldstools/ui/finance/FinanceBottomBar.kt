/*
 * Composables for the bottom action bar of finance screens. FinanceBottomBar stacks an optional
 * alert slot above a row holding an optional total and the action buttons, all on the
 * surfaceVariant fill. AlertMessage is a tinted text row with an optional icon, and it fits that
 * alert slot. The preview renders the bar with several mixes of buttons, totals and alerts.
 */
package org.valnoria.ldstools.ui.finance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.finance.CurrencyCompat
import org.valnoria.ldstools.domain.finance.FinanceAmount
import org.valnoria.ldstools.ui.compose.PreviewAllDevices
import org.valnoria.ldstools.ui.compose.sizeWidthForLarge
import org.valnoria.ldstools.ui.theme.AppTheme

/**
 * The callback receives the whole FinanceUiButton, so the caller decides what each button does.
 * The bar draws no total unless both total and currency are given.
 */
@Composable
fun FinanceBottomBar(
    buttons: List<FinanceUiButton>,
    onClick: (FinanceUiButton) -> Unit,
    modifier: Modifier = Modifier,
    total: FinanceAmount? = null,
    currency: CurrencyCompat? = null,
    alert: (@Composable () -> Unit)? = null,
) = Box(
    modifier = modifier
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.surfaceVariant)
    ) {
        // The alert sits inside the same Column, so it shares the background and appears above the
        // buttons.
        alert?.invoke()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // If total.format returns null, orEmpty passes an empty string into the finance_total
            // resource instead of hiding the text.
            if (total != null && currency != null) {
                Text(
                    text = stringResource(R.string.finance_total, total.format(currency).orEmpty()),
                    fontWeight = FontWeight.Bold,
                    style = AppTheme.typography.bodyLarge,
                )
            }
            // The weighted spacer takes the leftover width, so the buttons stay at the end whether
            // or not a total is shown.
            Spacer(Modifier.weight(1f))
            // Buttons appear in list order. A button with enabled false is still drawn but ignores
            // taps. An empty list leaves only the total.
            buttons.forEach { button ->
                TextButton(
                    onClick = { onClick(button) },
                    enabled = button.enabled,
                ) {
                    Text(text = stringResource(button.button.text))
                }
            }
        }
    }
    // The divider is declared after the Column in the Box, so it paints over the top edge of the
    // alert or row.
    HorizontalDivider(
        modifier = Modifier.align(Alignment.TopCenter)
    )
}

@Composable
fun AlertMessage(
    text: String,
    modifier: Modifier = Modifier,
    imageVector: ImageVector? = null,
) {
    // The alert color is provided as the content color, so both Icon and Text take it without a
    // color argument of their own.
    CompositionLocalProvider(LocalContentColor provides AppTheme.colors.alert) {
        Row(
            modifier = modifier.padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Without an icon, the text starts directly at the row's start padding.
            imageVector?.let { imageVector ->
                Icon(imageVector = imageVector, contentDescription = null, modifier = Modifier.padding(end = 8.dp))
            }

            Text(text = text)
        }
    }
}

@PreviewAllDevices
@Composable
fun PreviewExpenseBottomBar() = AppTheme {
    Surface {
        Column(
            modifier = Modifier
                .sizeWidthForLarge()
        ) {
            // One currency, one amount and the button variants are shared by every sample bar
            // below.
            val currency = CurrencyCompat("GBP")
            val amount = FinanceAmount(24500)
            val rejectButton = FinanceUiButton(FinanceButton.REJECT, true)
            val editButton = FinanceUiButton(FinanceButton.EDIT, true)
            val approveEnabledButton = FinanceUiButton(FinanceButton.APPROVE, true)
            val approveDisabledButton = FinanceUiButton(FinanceButton.APPROVE, false)
            val submitEnabledButton = FinanceUiButton(FinanceButton.SUBMIT, true)
            val submitDisabledButton = FinanceUiButton(FinanceButton.SUBMIT, false)
            // The bars pair enabled and disabled APPROVE and SUBMIT buttons, with and without a
            // total or an alert, to show each layout case.
            FinanceBottomBar(buttons = listOf(rejectButton, editButton, approveEnabledButton), onClick = { })
            FinanceBottomBar(buttons = listOf(rejectButton, editButton, approveDisabledButton), onClick = { }, alert = ComposableSingletons.sampleAlert)
            FinanceBottomBar(buttons = listOf(rejectButton, submitEnabledButton), onClick = { }, total = amount, currency = currency)
            FinanceBottomBar(buttons = listOf(rejectButton, submitDisabledButton), onClick = { }, total = amount, currency = currency)
            FinanceBottomBar(buttons = listOf(submitEnabledButton), onClick = { }, total = amount, currency = currency)
            FinanceBottomBar(buttons = listOf(submitDisabledButton), onClick = { }, total = amount, currency = currency, alert = ComposableSingletons.sampleAttachmentAlert)
        }
    }
}
