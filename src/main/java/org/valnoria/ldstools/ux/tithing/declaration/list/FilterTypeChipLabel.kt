/*
 * Returns a composable lambda that looks up the stat type's string resource when the chip label
 * composes.
 */
package org.valnoria.ldstools.ux.tithing.declaration.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.finance.tithingdeclaration.stringId

internal inline fun FilterTypeChipLabel(filter: TithingDeclarationStatType) = @Composable { stringResource(filter.stringId()) }
