/*
 * Keeps two composable lambdas as single shared values: a rounded add-group icon labelled with the
 * new-list string, and one that draws nothing.
 */
package org.valnoria.ldstools.ux.customlist.selection

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.GroupAdd
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R

object ComposableSingletonsCustomListSelectionScreenKt {
    /**
     * The content description is looked up with stringResource, so it follows the current locale.
     */
    internal val newListIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Rounded.GroupAdd,
            contentDescription = stringResource(R.string.new_list),
        )
    }

    internal val emptyContent: @Composable () -> Unit = {}
}
