/*
 * Builds the localized message for going over the receipt count limit, using the view model's
 * configured maximum as the string argument.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R

internal class MaxReceiptsExceededText(
    private val viewModel: ExpenseDetailViewModel
) {
    @Composable
    operator fun invoke(): String {
        return stringResource(
            R.string.finance_max_receipts_exceeded,
            viewModel.toolsConfig.paymentRequestMaxReceipts
        )
    }
}
