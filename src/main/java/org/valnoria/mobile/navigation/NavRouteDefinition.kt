/*
 * Wraps a destination's route pattern. A pattern without placeholders can be used directly as a
 * route.
 */
package org.valnoria.mobile.navigation

/**
 * The route pattern a destination is registered under; arguments stand as {name} placeholders.
 */
data class NavRouteDefinition(val value: String) {
    /**
     * For a definition without arguments, the pattern is itself the route.
     */
    fun asNavRoute(): NavRoute = NavRoute(value)
}

/**
 * Wraps the string unchanged as a route pattern.
 */
fun String.asNavRouteDefinition(): NavRouteDefinition = NavRouteDefinition(this)
