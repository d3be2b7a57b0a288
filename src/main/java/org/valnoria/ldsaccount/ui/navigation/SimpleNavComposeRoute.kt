/*
 * Base for routes without arguments or deep links.
 */
package org.valnoria.ldsaccount.ui.navigation

import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink

abstract class SimpleNavComposeRoute(override val routeDefinition: String): NavComposeRoute() {
    /**
     * The definition is returned unchanged because it has no placeholders to fill.
     */
    fun createRoute(): String {
        return routeDefinition
    }

    override val arguments: List<NamedNavArgument>
        get() = emptyList()
    override val deepLinks: List<NavDeepLink>
        get() = emptyList()
}
