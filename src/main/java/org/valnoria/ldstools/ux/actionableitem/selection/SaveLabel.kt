/*
 * A composable lambda that reads the localized save string through stringResource each time it is
 * composed.
 */
package org.valnoria.ldstools.ux.actionableitem.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

val SaveLabel: @Composable () -> String = { stringResource(R.string.save) }
