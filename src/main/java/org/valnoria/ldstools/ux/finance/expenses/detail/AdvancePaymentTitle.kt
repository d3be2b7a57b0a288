/*
 * Composable that resolves the localized advance payment title, shown as the info dialog's title.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun AdvancePaymentTitle(): String = stringResource(R.string.advance_payment)
