/*
 * Returns the localized mailing address label; it must be called from within composition.
 */
package org.valnoria.ldstools.ux.directory.profile.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun summaryMailingAddressLabel(): String =
    stringResource(R.string.mailing_address)
