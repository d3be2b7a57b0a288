/*
 * Composable lambda that resolves the localized title for the dialog where the user chooses an
 * email address.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal val EmailChooseTitle: @Composable () -> String = { stringResource(R.string.choose_email_address) }
