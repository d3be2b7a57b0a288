/*
 * Composable that returns the localized cancel text for the delete-email dialog's cancel button.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
private fun DeleteEmailDialogCancelButton(): String {
  return stringResource(id = R.string.cancel)
}
