/*
 * Keeps the home and search icons of the navigation rail as shared composable lambdas. Each draws
 * an AppIcons.Rounded vector and uses a string resource as its content description for
 * accessibility services.
 */
package org.valnoria.ldstools.core.ui.nav.drawer

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import org.valnoria.ldstools.core.designsystem.icons.AppIcons
import org.valnoria.ldstools.core.designsystem.icons.rounded.Home
import org.valnoria.ldstools.core.designsystem.icons.rounded.Search
import org.valnoria.ldstools.R

object ComposableSingletonsNavigationRailKt {
    /**
     * Because this is a val, callers can pass the same lambda instance as an icon slot without
     * building a new one.
     */
    val homeIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Rounded.Home,
            contentDescription = stringResource(R.string.home_nav)
        )
    }

    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = AppIcons.Rounded.Search,
            contentDescription = stringResource(R.string.search)
        )
    }

}
