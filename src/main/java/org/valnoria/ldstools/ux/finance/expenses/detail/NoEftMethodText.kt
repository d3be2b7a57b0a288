/*
 * Supplies the no_eft_method string; bannerFlow's banner invokes it lazily during composition.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.R

internal object NoEftMethodText {
    @Composable
    operator fun invoke() = stringResource(R.string.no_eft_method)
}
