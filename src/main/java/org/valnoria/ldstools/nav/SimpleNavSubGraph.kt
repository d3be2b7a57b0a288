/*
 * Lets a sub-graph take its route and start destination as constructor arguments; createRoute
 * wraps the sub-graph's own route string.
 */
package org.valnoria.ldstools.nav

import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

abstract class SimpleNavSubGraph(
    override val routeDefinition: NavRouteDefinition,
    override val startDestination: NavRoute,
) : NavSubGraph() {
    fun createRoute(): NavRoute = NavRoute(routeDefinition.value)
}
