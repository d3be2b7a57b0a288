package org.valnoria.mobile.navigation

import android.content.Context
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder

/**
 * A fragment destination: its route definition, its label, and the arguments or deep links it
 * adds to its destination builder.
 */
abstract class NavFragmentRoute {
    abstract val routeDefinition: NavRouteDefinition

    /**
     * The destination's label; a route that names none has an empty one.
     */
    open fun getLabel(context: Context): String = ""

    /**
     * Adds this route's arguments and deep links; a route without any adds nothing.
     */
    open fun <D : NavDestination> NavDestinationBuilder<D>.setupNav() {
    }

    @JvmName("setupNavBuilder")
    fun <D : NavDestination> setupNav(builder: NavDestinationBuilder<D>) {
        builder.setupNav()
    }
}
