/*
 * Returns the localized copy label for a menu item; callable only from composable code.
 */
package org.valnoria.ldstools.ux.directory.profile.missionary

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

@Composable
internal fun copyMenuLabel() =
    stringResource(R.string.copy)
