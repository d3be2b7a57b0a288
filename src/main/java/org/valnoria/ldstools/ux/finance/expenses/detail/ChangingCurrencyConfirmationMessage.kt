/*
 * Returns the localized confirmation text for a currency change through Compose, so it can only be
 * called during composition.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun changingCurrencyConfirmationMessage() = stringResource(R.string.changing_currency_confirmation)
