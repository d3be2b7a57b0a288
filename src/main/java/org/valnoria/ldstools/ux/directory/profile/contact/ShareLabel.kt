/*
 * Resolves the localized share label from string resources, both as a callable object and as a
 * plain composable function that returns the same text.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object ShareLabel {
    @Composable
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun invoke() = stringResource(R.string.share)
}

@Composable
internal fun shareLabel() = stringResource(R.string.share)
