package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.finance.tithingdeclaration.stringId

/**
 * Resolves the stat type label through stringId when composed, so the text follows the current
 * locale.
 */
class FilterChipLabel(
    private val filter: TithingDeclarationStatType,
) : @Composable () -> String {
    @Composable
    override fun invoke(): String = stringResource(filter.stringId())
}
