package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType

/**
 * Implements a composable function type so the chip resolves its label string at composition time.
 */
class StatusChipLabel(
    private val status: TithingDeclarationSummaryType,
) : @Composable () -> String {
    @Composable
    override fun invoke(): String = stringResource(status.stringRes)
}
