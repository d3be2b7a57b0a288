/*
 * Resolves the copy string resource through a callable object that must be invoked from a
 * composable.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal class CopyLabel {
    @Composable
    operator fun invoke() = stringResource(R.string.copy)
}
