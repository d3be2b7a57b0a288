/*
 * Holds the bottom bar's home and search button contents as fixed lambda values, each drawing a
 * rounded icon with a localized description read from string resources when composed.
 */
package org.valnoria.ldstools.core.ui.widget.appbar

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.rounded.Home
import org.valnoria.ldstools.core.designsystem.icons.rounded.Search
import org.valnoria.ldstools.R

/**
 * ComposableSingletons class to hold Compose lambdas.
 */
@Suppress("ktlint:standard:function-naming")
internal object ComposableSingletonsToolsBottomBarKt {
    /**
     * Passed as the home IconButton's content in ToolsBottomBar, so the same lambda instance is
     * reused on every recomposition.
     */
    val homeIcon: @Composable () -> Unit = {
        Icon(AppIcons.Rounded.Home, stringResource(R.string.home_nav))
    }
    val searchIcon: @Composable () -> Unit = {
        Icon(
            AppIcons.Rounded.Search,
            stringResource(R.string.search),
        )
    }
}
