/*
 * Returns the localized change-currency label through Compose; it must be called from inside a
 * composable.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun changeCurrencyLabel() = stringResource(R.string.change_currency)
