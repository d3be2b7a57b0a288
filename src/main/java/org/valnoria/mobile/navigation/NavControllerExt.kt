/*
 * NavController overloads that take the app's route types and pass their string value to the
 * controller's string-based calls.
 */
package org.valnoria.mobile.navigation

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigate(route: NavRoute, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
    navigate(route.value, navOptions, navigatorExtras)
}

fun NavController.popBackStack(routeDefinition: NavRouteDefinition, inclusive: Boolean, saveState: Boolean = false): Boolean =
    popBackStack(routeDefinition.value, inclusive, saveState)

fun NavController.getBackStackEntry(routeDefinition: NavRouteDefinition): NavBackStackEntry =
    getBackStackEntry(routeDefinition.value)

/**
 * A type-safe route object is navigated to by its class's name, the route its destination is
 * registered under.
 */
fun NavController.navigate(route: NavigationRoute, navOptions: NavOptions? = null) {
    // Anonymous and local classes have no qualified name, so requireNotNull throws for them.
    navigate(requireNotNull(route::class.qualifiedName), navOptions)
}

