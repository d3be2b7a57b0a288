/*
 * Resolves the localized label for navigating to an address from string resources, for use inside
 * composable code.
 */
package org.valnoria.ldstools.ux.directory.profile.contact

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object DirectionsLabel {
    @Composable
    @Suppress("NOTHING_TO_INLINE")
    inline operator fun invoke() = stringResource(R.string.ext_intent_nav_address)
}
