/*
 * Bundles a screen's route pattern, arguments and deep links so a subclass can register itself as
 * a composable destination; deep links default to empty.
 */
package org.valnoria.ldsaccount.ui.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

abstract class NavComposeRoute {
    abstract val routeDefinition: String
    abstract val arguments: List<NamedNavArgument>
    open val deepLinks: List<NavDeepLink>
        get() = emptyList()

    fun addNavigationRoute(
        navGraphBuilder: NavGraphBuilder,
        content: @Composable (AnimatedContentScope.(NavBackStackEntry) -> Unit)
    ) {
        // Reads each property at call time and forwards it with the content lambda.
        navGraphBuilder.composable(
            route = routeDefinition,
            arguments = arguments,
            deepLinks = deepLinks,
            content = content
        )
    }
}
