/*
 * Supplies the please_review_receipts string; it must be called from composable code because it
 * uses stringResource.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R

internal object PleaseReviewReceiptsText {
    @Composable
    operator fun invoke() = stringResource(R.string.please_review_receipts)
}
