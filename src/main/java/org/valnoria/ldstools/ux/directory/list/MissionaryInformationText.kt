/*
 * Provides a composable lambda that returns the missionary information string.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val MissionaryInformationText: @Composable () -> String = { stringResource(R.string.missionary_information) }
