/*
 * Resolves the localized cancel string through Compose resources, so it can only be read during
 * composition.
 */
package org.valnoria.ldstools.ux.finance.expenses.detail

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val ConfirmDeleteCancelButton: @Composable () -> String = { stringResource(R.string.cancel) }
