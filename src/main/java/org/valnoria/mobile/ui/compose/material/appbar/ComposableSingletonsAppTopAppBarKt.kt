/*
 * Builds a sample top app bar from nested composable lambdas: two outlined icons go into icon
 * buttons, those buttons make up the actions row, and lambda_4 draws AppTopAppBar with a fixed
 * title and subtitle.
 */
package org.valnoria.mobile.ui.compose.material.appbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.runtime.Composable

internal object ComposableSingletonsAppTopAppBarKt {
    internal var lambda_1: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Info,
            null
        )
    }
    internal var lambda_2: @Composable () -> Unit = {
        Icon(
            Icons.Outlined.Settings,
            null
        )
    }
    /**
     * Reads lambda_1 and lambda_2 each time it composes, so reassigning them changes the buttons;
     * both clicks do nothing.
     */
    internal var lambda_3: @Composable RowScope.() -> Unit = {
        IconButton(
            onClick = { },
            content = lambda_1
        )
        IconButton(
            onClick = { },
            content = lambda_2
        )
    }
    internal var lambda_4: @Composable () -> Unit = {
        AppTopAppBar(
            title = "App Bar Title",
            subtitle = "Test",
            onNavigationIconClick = {  },
            actions = lambda_3
        )
    }
}
