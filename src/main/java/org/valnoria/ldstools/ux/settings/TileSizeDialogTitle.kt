/*
 * Supplies the tile size dialog title from the tile_size string resource, keeping the case it is
 * stored in.
 */
package org.valnoria.ldstools.ux.settings

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

internal object TileSizeDialogTitle {
    @Composable
    operator fun invoke(): String {
        return stringResource(R.string.tile_size)
    }
}
