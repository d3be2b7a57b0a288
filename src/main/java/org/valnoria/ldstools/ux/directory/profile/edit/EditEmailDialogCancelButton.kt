/*
 * Gives the edit-email dialog's cancel label from the same cancel resource the delete-photo dialog
 * uses.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val EditEmailDialogCancelButton: @Composable () -> String = { stringResource(R.string.cancel) }
