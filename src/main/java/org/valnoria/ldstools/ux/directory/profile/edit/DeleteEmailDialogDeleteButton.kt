/*
 * Composable that returns the localized delete text for the delete-email dialog's confirm button.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
private fun DeleteEmailDialogDeleteButton(): String {
  return stringResource(id = R.string.delete)
}
