/*
 * Nests a group of screens as one graph: subclasses give its route, start route and buildGraph,
 * and addNavigation fills a child builder and adds the built graph to the parent.
 */
package org.valnoria.ldstools.nav

import android.content.Context
import androidx.navigation.NavGraphBuilder
import org.valnoria.mobile.navigation.NavRoute
import org.valnoria.mobile.navigation.NavRouteDefinition

abstract class NavSubGraph {
    abstract val routeDefinition: NavRouteDefinition
    abstract val startDestination: NavRoute

    abstract fun NavGraphBuilder.buildGraph(context: Context)

    fun addNavigation(navGraphBuilder: NavGraphBuilder, context: Context) {
        val builder = NavGraphBuilder(navGraphBuilder.provider, startDestination.value, routeDefinition.value)
        builder.buildGraph(context)
        navGraphBuilder.destination(builder)
    }
}
