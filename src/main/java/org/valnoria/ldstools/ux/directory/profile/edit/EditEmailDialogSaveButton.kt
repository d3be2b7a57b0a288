/*
 * Composable lambda returning the localized save string, resolved each time a composition calls
 * it.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val EditEmailDialogSaveButton: @Composable () -> String = { stringResource(R.string.save) }
