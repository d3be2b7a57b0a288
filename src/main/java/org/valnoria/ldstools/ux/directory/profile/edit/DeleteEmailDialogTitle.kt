/*
 * Composable that returns the localized title text for the dialog that confirms deleting an email.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
private fun DeleteEmailDialogTitle(): String {
  return stringResource(id = R.string.delete_email)
}
