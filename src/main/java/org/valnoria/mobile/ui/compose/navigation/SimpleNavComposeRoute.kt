/*
 * Builds both the route definition and each route to navigate to from one string.
 */
package org.valnoria.mobile.ui.compose.navigation

import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

/**
 * A compose destination without arguments: the route is its own definition.
 */
abstract class SimpleNavComposeRoute(private val route: String) {
    val routeDefinition: NavRouteDefinition = NavRouteDefinition(route)

    /**
     * Creates a new NavRoute on each call.
     */
    fun createRoute(): NavRoute = NavRoute(route)
}
