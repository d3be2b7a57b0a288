/*
 * A fragment destination without arguments, built from a route string and an optional title
 * resource.
 */
package org.valnoria.mobile.navigation

import android.content.Context
import androidx.annotation.StringRes

/**
 * A fragment destination without arguments: the route is its own definition and the label comes
 * from titleResId (empty when none is given).
 */
abstract class SimpleNavFragmentRoute(
    val route: String,
    @StringRes val titleResId: Int? = null,
) : NavFragmentRoute() {
    /**
     * Takes the same arguments with the title first.
     */
    constructor(@StringRes titleRes: Int?, routeName: String) : this(routeName, titleRes)

    override val routeDefinition: NavRouteDefinition = NavRouteDefinition(route)

    /**
     * Without a title resource, the label is empty.
     */
    override fun getLabel(context: Context): String = titleResId?.let { context.getString(it) } ?: ""

    fun createRoute(): NavRoute = NavRoute(route)
}
