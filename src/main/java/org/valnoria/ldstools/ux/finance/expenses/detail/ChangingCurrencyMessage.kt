/*
 * Returns the localized changing-currency message through Compose; it must be called from inside a
 * composable.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun changingCurrencyMessage() = stringResource(R.string.changing_currency)
