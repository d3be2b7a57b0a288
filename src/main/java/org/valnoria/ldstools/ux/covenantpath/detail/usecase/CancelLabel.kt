/*
 * Supplies the cancel label to the details use case as a composable lambda that reads the
 * localized string.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

fun CovenantPathDetailsUseCase.CancelLabel(): @Composable () -> String = @Composable {
    stringResource(R.string.cancel)
}
