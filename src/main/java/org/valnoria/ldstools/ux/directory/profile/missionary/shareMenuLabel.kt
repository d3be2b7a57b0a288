/*
 * Returns the localized share label for a menu item; callable only from composable code.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun shareMenuLabel() =
    stringResource(R.string.share)
