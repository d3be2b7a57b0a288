/*
 * Defers the label lookup into a composable lambda, because stringResource may only be called
 * during composition; the resource id comes from the stat type.
 */
package org.valnoria.ldstools.ux.tithing.declaration.multiunit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import org.valnoria.ldstools.core.finance.tithingdeclaration.TithingDeclarationStatType
import org.valnoria.ldstools.core.finance.tithingdeclaration.stringId

fun FilterChipLabel(
    filter: TithingDeclarationStatType,
): @Composable () -> String = { stringResource(filter.stringId()) }
