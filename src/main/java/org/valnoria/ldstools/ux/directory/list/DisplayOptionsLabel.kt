/*
 * Composable that returns the localized display options string resource.
 */
package org.valnoria.ldstools.ux.directory.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

private object DisplayOptionsLabel {
    @Composable
    operator fun invoke() = stringResource(R.string.display_options)
}
