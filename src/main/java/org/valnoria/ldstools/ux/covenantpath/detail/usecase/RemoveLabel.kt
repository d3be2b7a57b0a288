/*
 * Holds a composable lambda that reads the localized remove label from string resources.
 */
package org.valnoria.ldstools.ux.covenantpath.detail.usecase

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val RemoveLabel = @Composable { ->
    stringResource(R.string.remove)
}
