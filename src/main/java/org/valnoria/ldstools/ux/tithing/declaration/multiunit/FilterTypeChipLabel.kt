/*
 * Returns a composable lambda rather than a string, so the filter's string resource is resolved
 * only when the chip is drawn.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.core.finance.tithingdeclaration.stringId

internal fun filterTypeChipLabel(
    filter: org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType,
): @Composable () -> String = { stringResource(filter.stringId()) }
