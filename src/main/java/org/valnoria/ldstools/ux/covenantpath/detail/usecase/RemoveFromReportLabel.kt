/*
 * Holds a composable lambda that reads the localized remove-from-report string resource.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val RemoveFromReportLabel = @Composable { ->
    stringResource(R.string.remove_from_report)
}
