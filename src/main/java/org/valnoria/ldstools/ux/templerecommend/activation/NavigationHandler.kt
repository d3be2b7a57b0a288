/*
 * Bundles the navigation callbacks a caller passes in, one for each way of navigating.
 */
package org.valnoria.ldstools.ux.templerecommend.activation

import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavigationRoute

data class NavigationHandler(
    val link: (route: String) -> Unit,
    val navRoute: (NavRoute) -> Unit = {},
    val navigationRoute: (NavigationRoute) -> Unit,
    val navigateUp: () -> Unit,
)
