/*
 * Composable that returns the localized description text shown in the body of the delete-email
 * dialog.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
private fun DeleteEmailDialogDescription(): String {
  return stringResource(id = R.string.delete_email_desctiption)
}
