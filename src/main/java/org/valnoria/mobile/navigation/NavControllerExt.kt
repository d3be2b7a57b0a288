package org.valnoria.mobile.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigator

fun NavController.navigate(route: NavRoute, navOptions: NavOptions? = null, navigatorExtras: Navigator.Extras? = null) {
    navigate(route.value, navOptions, navigatorExtras)
}

fun NavController.popBackStack(routeDefinition: NavRouteDefinition, inclusive: Boolean, saveState: Boolean = false): Boolean =
    popBackStack(routeDefinition.value, inclusive, saveState)
