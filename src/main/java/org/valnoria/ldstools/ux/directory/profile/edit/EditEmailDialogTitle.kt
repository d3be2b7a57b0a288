/*
 * Gives the edit-email dialog's title from the change_email string resource, resolved during
 * composition.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val EditEmailDialogTitle: @Composable () -> String = { stringResource(R.string.change_email) }
