/*
 * Wraps the status's string resource in a composable lambda, so it is resolved during composition.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.ux.tithing.declaration.list.TithingDeclarationSummaryType

fun StatusChipLabel(
    status: TithingDeclarationSummaryType,
): @Composable () -> String = { stringResource(status.stringRes) }
