/*
 * Wraps the status's string resource in a composable lambda for the chip label.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

internal inline fun StatusChipLabel(status: TithingDeclarationSummaryType) = @Composable { stringResource(status.stringRes) }
