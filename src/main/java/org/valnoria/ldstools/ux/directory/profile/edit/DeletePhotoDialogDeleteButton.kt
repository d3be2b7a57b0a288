/*
 * Gives the delete-photo dialog's delete label, resolved from string resources during composition.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val DeletePhotoDialogDeleteButton: @Composable () -> String = { stringResource(R.string.delete) }
