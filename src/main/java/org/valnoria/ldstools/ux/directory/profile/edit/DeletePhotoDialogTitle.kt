/*
 * Gives the delete-photo dialog's title, resolved from the delete_photo string resource during
 * composition.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val DeletePhotoDialogTitle: @Composable () -> String = {
    stringResource(R.string.delete_photo)
}
