/*
 * Holds one reusable composable lambda that draws the localized recently-added-units header, meant
 * to be passed as item content in a lazy list.
 */
package org.valnoria.ldstools.ux.proxy.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.R
import org.valnoria.ldstools.ui.compose.TextHeader

object ComposableSingletonsRecentProxyUnitScreen {
    /**
     * The LazyItemScope receiver lets this be handed straight to a lazy list item.
     */
    internal val recentlyAddedUnitsHeader: @Composable LazyItemScope.() -> Unit = {
        TextHeader(stringResource(id = R.string.sync_recently_added_units))
    }
}
