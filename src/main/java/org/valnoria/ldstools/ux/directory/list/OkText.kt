/*
 * Provides a composable lambda that returns the localized OK string.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val OkText: @Composable () -> String = { stringResource(R.string.ok) }
