/*
 * Builds the localized error text shown when a receipt is larger than the configured maximum
 * receipt size.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R
import org.valnoria.ldstools.core.common.FileUtil2

internal class AlertFlowMaxReceiptSizeText(
    private val viewModel: ExpenseDetailViewModel
) {
    @Composable
    operator fun invoke(): String {
        // The byte limit from the view model's tools config is formatted by
        // FileUtil2.humanReadableByteCountSI before it goes into the string resource.
        return stringResource(
            R.string.finance_max_receipt_size_exceeded,
            FileUtil2.humanReadableByteCountSI(viewModel.toolsConfig.paymentRequestMaxReceiptSize)
        )
    }
}
