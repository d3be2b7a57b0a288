/*
 * Gives the delete-photo dialog's body text as a lambda that reads the delete_photo_desctiption
 * resource when composed.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val DeletePhotoDialogDescription: @Composable () -> String = {
    stringResource(R.string.delete_photo_desctiption)
}
