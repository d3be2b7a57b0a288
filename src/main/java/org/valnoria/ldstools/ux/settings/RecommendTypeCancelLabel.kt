/*
 * Gives the recommend type dialog its cancel text, read from the shared cancel string without any
 * case change.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object RecommendTypeCancelLabel {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.cancel)
    }
}
